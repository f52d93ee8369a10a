package g2

// AndroidX Core library API (androidx.core.content.ContextCompat) under the names the app's files use.

object ContextPermissions {
    /** ContextCompat.checkSelfPermission(context, permission). */
    @JvmStatic
    fun checkSelfPermission(context: android.content.Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
}
