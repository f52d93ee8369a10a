// Stand-in for Stream's logging library (io.getstream.log, stream-log, not served here): a logger
// tagged with a name that writes to logcat when the validator lets the priority through.
package io.getstream.log

import android.util.Log

/** Writes one line at an android.util.Log priority. */
fun interface StreamLogger {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
}

/** Whether a priority is logged for a tag. */
fun interface IsLoggableValidator {
    fun isLoggable(priority: Int, tag: String): Boolean
}

/** The process-wide logger and validator. */
object StreamLog {
    @JvmField var internalLogger: StreamLogger = StreamLogger { priority, tag, message, throwable ->
        Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
    @JvmField var validator: IsLoggableValidator = IsLoggableValidator { priority, _ -> priority >= Log.DEBUG }
}

/** A logger for one tag; each message is built only when its priority is logged. */
class TaggedLogger(val tag: String, val delegate: StreamLogger, val validator: IsLoggableValidator) {
    private fun log(priority: Int, throwable: Throwable?, message: () -> String) {
        if (validator.isLoggable(priority, tag)) delegate.log(priority, tag, message(), throwable)
    }
    fun v(message: () -> String) = log(Log.VERBOSE, null, message)
    fun d(message: () -> String) = log(Log.DEBUG, null, message)
    fun i(message: () -> String) = log(Log.INFO, null, message)
    fun w(message: () -> String) = log(Log.WARN, null, message)
    fun e(message: () -> String) = log(Log.ERROR, null, message)
    fun e(throwable: Throwable, message: () -> String) = log(Log.ERROR, throwable, message)
}
