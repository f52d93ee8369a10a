package c3

// media3 common utility API (androidx.media3.common.util) under the renamed names the app's files use (k_2 is an R8-merged holder).

object k_2 {
    /** Assertions.checkArgument(expression). */
    @JvmStatic fun c(expression: Boolean) {
        androidx.media3.common.util.Assertions.checkArgument(expression)
    }

    /** Log.w(tag, message). */
    @JvmStatic fun u(tag: String, message: String) {
        androidx.media3.common.util.Log.w(tag, message)
    }
}
