package protocol

import app.garrenex.registerInstanceStats
import com.facebook.react.bridge.ReactApplicationContext

/** Registers the page whose React context is [context] in the React Native stats, with its jump protocol [url]. */
class ProtocolSyncTask(private val context: ReactApplicationContext, private val url: String) {
    suspend operator fun invoke() = context.registerInstanceStats(url)
}
