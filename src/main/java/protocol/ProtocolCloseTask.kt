package protocol

import app.garrenex.clearInstanceStats
import com.facebook.react.bridge.ReactApplicationContext

/** Takes the page whose React context is [context] out of the React Native stats. */
class ProtocolCloseTask(private val context: ReactApplicationContext) {
    suspend operator fun invoke() = context.clearInstanceStats()
}
