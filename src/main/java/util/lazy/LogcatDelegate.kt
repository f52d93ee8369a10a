package util.lazy

import android.util.Log

/**
 * Writes the app log to logcat: [logError] at error level, [printLog] at debug level.
 */
class LogcatDelegate {
    fun logError(tag: String, message: String, exception: Throwable?) {
        Log.e(tag, message, exception)
    }

    fun printLog(tag: String, message: String, exception: Throwable?) {
        Log.d(tag, message, exception)
    }
}
