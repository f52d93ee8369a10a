package common

// Media3 common util library API (androidx.media3.common.util Assertions/Log) under the names the app's files use.

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = androidx.media3.common.util.Assertions.checkState(expression)

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) = androidx.media3.common.util.Log.e(tag, message, throwable)
}
