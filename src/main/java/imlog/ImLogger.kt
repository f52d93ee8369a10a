package imlog

import analytics.core.LogLevel
import app.AppServices

/** The IM log: a line under "module:tag" in the app's log, errors and warnings always, others at debug. */
object ImLogger {
    @JvmStatic
    fun log(tag: String, message: String, level: LogLevel, module: String, throwable: Throwable?) {
        if (level == LogLevel.ERROR || level == LogLevel.WARNING) {
            AppServices.logger.log("$module:$tag", message, throwable, null)
        } else {
            AppServices.logger.debug("$module:$tag", throwable) { message }
        }
    }
}
