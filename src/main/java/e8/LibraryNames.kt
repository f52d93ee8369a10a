package e8

// Play services basement API (com.google.android.gms.common.internal Objects/Preconditions) under the names the app's files use.

object B_2 {
    /** Objects.equal(a, b). */
    @JvmStatic
    fun m(a: Any?, b: Any?): Boolean = com.google.android.gms.common.internal.Objects.equal(a, b)

    /** Preconditions.checkNotNull(reference, message). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> k(reference: T?, message: Any): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference as T, message)

    /** Preconditions.checkState(expression, message) (message first, as the callers pass it). */
    @JvmStatic
    fun l(message: Any, expression: Boolean) = com.google.android.gms.common.internal.Preconditions.checkState(expression, message)
}
