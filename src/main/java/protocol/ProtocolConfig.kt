package protocol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap

/**
 * The jump protocols of the React Native pages now open (WBInitialParams syncs each page's
 * protocol when its module starts and closes it when the module ends), keyed by the page's React
 * context, and the shared scope those updates run on.
 */
object ProtocolConfig {
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The open pages' protocols ("needLogin=..&clearTop=..&<page params>"), by React context. */
    val protocols = ConcurrentHashMap<String, String>()
}
