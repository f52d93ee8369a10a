package app.logging

import android.util.Log

/**
 * The analytics client's logger: messages go to logcat under "[Analytics]" at the priority given
 * (android.util.Log levels, 2 verbose to 7 assert; others are taken as the nearest). The instance
 * is the one the client's configuration holds; the calls are made on the class.
 */
class AppLogger {
    companion object {
        @JvmStatic
        fun log(priority: Int, message: String) {
            Log.println(priority.coerceIn(Log.VERBOSE, Log.ASSERT), "[Analytics]", message)
        }

        @JvmStatic
        fun debug(priority: Int, message: String) = log(priority, message)

        @JvmStatic
        fun warn(priority: Int, message: String) = log(priority, message)

        @JvmStatic
        fun write(priority: Int, message: String) = log(priority, message)

        @JvmStatic
        fun print(priority: Int, message: String) = log(priority, message)

        @JvmStatic
        fun logError(priority: Int, message: String) = log(priority, message)
    }
}
