package app.tracing
// androidx.tracing's API 29 calls (TraceApi29Impl, not visible outside its package) under the name the app's files use.

object TraceApi29 {
    fun isEnabled(): Boolean = android.os.Trace.isEnabled()

    fun setCounter(value: Int, name: String) = android.os.Trace.setCounter(name, value.toLong())
}
