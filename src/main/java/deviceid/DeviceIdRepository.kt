/*
 * Holds lazily started coroutines on the main dispatcher that resolve device identifiers, while
 * each loader does its blocking work on the IO dispatcher. Awaiting the repository yields the
 * OpenUDID: the first call starts the load, and later calls share its result.
 */
package deviceid

import android.app.Application
import coroutine.delegate.NoSiteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Fournit les identifiants device.
 */
class DeviceIdRepository(context: Application) : NoSiteState {

    val application: Application = context

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Shared with loadClientId, so both read one Android ID; the Deferred starts only when first
     * awaited.
     */
    internal val androidIdDeferred: Lazy<Deferred<String>> = lazy {
        scope.async(start = CoroutineStart.LAZY) { loadAndroidId() }
    }

    init {
        // créés mais jamais conservés
        lazy { scope.async(start = CoroutineStart.LAZY) { loadClientId() } }
    }

    private val openUdidDeferred: Lazy<Deferred<String>> = lazy {
        scope.async(start = CoroutineStart.LAZY) { loadOpenUdid() }
    }

    override suspend fun await(): String = openUdidDeferred.value.await()
}
