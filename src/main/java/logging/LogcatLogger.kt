/*
 * Writes log calls to Android logcat. It maps the level to a priority, shortens long tags on older
 * platforms, prefixes the thread name and id, and appends any stack trace.
 */
package logging

import android.os.Build
import android.util.Log

class LogcatLogger : BaseLogger() {

    /** The maximum length of tag that is considered valid for the Log APIs. */
    private val maxTagLength = 23

    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val priority = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ASSERT -> Log.ASSERT
            else -> Log.ERROR
        }

        val tag = when  {
            // Only below API 24 is a long tag cut; a 30-character tag keeps its first 23
            // characters.
            tag.length > maxTagLength && Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                tag.substring(0, maxTagLength)
            }
            else -> tag
        }

        val currentThread = Thread.currentThread()
        // For example, a thread named worker with id 12 gives "worker:12".
        val threadInfo = "${currentThread.name}:${currentThread.id}"

        var msg = "($threadInfo) $message"
        throwable?.let {
            // Besides being added to the message, the trace also goes to standard error.
            it.printStackTrace()
            msg = "$msg\n${it.stackTraceToString()}"
        }

        Log.println(priority, tag, msg)
    }
}
