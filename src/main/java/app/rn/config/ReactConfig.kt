package app.rn.config

import android.content.Context
import app.AppServices
import com.facebook.react.bridge.JSExceptionHandler
import devsupport.DevSupportFactory

/**
 * An RN root host's instance settings (written from ReactHostLoader, which hands it to the instance
 * builder as both): JS exceptions are logged; no developer support outside test mode.
 */
class ReactConfig : JSExceptionHandler, DevSupportFactory {
    override fun handleException(e: Exception) = AppServices.logger.log("ReactNative.Isolate", e) { "JS exception" }

    override fun create(context: Context): Any? = null
}
