package app.check
// Library API (Guava) under the names the app's files use.

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = com.google.common.base.Preconditions.checkState(expression)
}
