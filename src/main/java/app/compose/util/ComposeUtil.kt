package app.compose.util

import app.logging.AppLogger

/** The analytics client's error log: the error, after the message where there is one, at error priority. */
object ComposeUtil {
    fun logAnalyticsError(error: Throwable, message: Any?) =
        AppLogger.log(6, if (message == null) error.toString() else "$message: $error")

    /** Throws unless called on the main thread. */
    fun ensureMainThread() = app.chat.callback.ChatCallbacks.prepare()
}
