package protocol

import app.AppServices
import com.facebook.react.bridge.ReactApplicationContext

/** Forgets the jump protocol of the page whose React context is [context]. */
class ProtocolCloseTask(private val context: ReactApplicationContext) {
    suspend operator fun invoke() {
        val url = ProtocolConfig.protocols.remove(context.toString())
        AppServices.logger.debug("core/RN", null) { "protocol closed: $url" }
    }
}
