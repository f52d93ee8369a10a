package logging

object Log {
    @JvmStatic fun warn(tag: String, message: String) = android.util.Log.w(tag, message)
}
