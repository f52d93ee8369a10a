package protocol

import app.AppServices
import com.facebook.react.bridge.ReactApplicationContext

/** Records [url] as the jump protocol of the page whose React context is [context]. */
class ProtocolSyncTask(private val context: ReactApplicationContext, private val url: String) {
    suspend operator fun invoke() {
        ProtocolConfig.protocols[context.toString()] = url
        AppServices.logger.debug("core/RN", null) { "protocol synced: $url" }
    }
}
