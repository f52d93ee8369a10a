/*
 * Logs to logcat only while the permission checker is enabled, but always sends log calls to the
 * crash-reporting delegate. Both delegates are created lazily on first use, and a debug block runs
 * only when logcat is enabled.
 */
package logging2

import app.AppServices
import logger.Logger
import util.lazy.LazyHolder
import util.lazy.LogcatDelegate

class AppLogger : Logger {
    private val logcatDelegate = lazy { LogcatDelegate() }
    private val crashlyticsDelegate = lazy { LazyHolder() }

    override fun log(
        tag: String,
        message: String,
        exception: Throwable?,
        extData: Map<String, String?>?
    ) {
        if (AppServices.permissionChecker.isEnabled()) {
            logcatDelegate.value.logError(tag, message, exception)
        }
        // Crash reporting happens whether or not logcat output is enabled
        crashlyticsDelegate.value.logs(tag, message)
        extData?.forEach { crashlyticsDelegate.value.set(it.key, it.value) }
        // With no exception given, a new Exception reading "tag - message" is recorded, so tag "A"
        // and message "b" give "A - b".
        crashlyticsDelegate.value.exception(exception ?: Exception("$tag - $message"))
    }

    override fun debug(tag: String, exception: Throwable?, block: () -> Any?) {
        if (AppServices.permissionChecker.isEnabled()) {
            logcatDelegate.value.printLog(tag, block().toString(), exception)
        }
    }


}
