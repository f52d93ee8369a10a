package mediautil

// Media3 library API (Assertions, Util.SDK_INT) under the names the app's files use.

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) = androidx.media3.common.util.Assertions.checkArgument(expression)
}

object Platform {
    @JvmStatic
    val sdkInt: Int get() = androidx.media3.common.util.Util.SDK_INT
}
