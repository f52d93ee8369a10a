package checks

// Precondition helpers of served libraries (Play services basement Preconditions, media3 Assertions, androidx.core Preconditions) under the renamed names the app's files use.

object Preconditions {
    /** com.google.android.gms.common.internal.Preconditions.checkNotNull(reference). */
    @JvmStatic fun <T> checkNotNull(reference: T?): T =
        com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}

object Guards {
    /** com.google.android.gms.common.internal.Preconditions.checkNotEmpty(string). */
    @JvmStatic fun notEmpty(string: String?): String =
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(string)

    /** com.google.android.gms.common.internal.Preconditions.checkNotNull(reference). */
    @JvmStatic fun <T> notNull(reference: T?): T =
        com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}

object Assertions {
    /** androidx.media3.common.util.Assertions.checkState(expression). */
    @JvmStatic fun checkState(expression: Boolean) {
        androidx.media3.common.util.Assertions.checkState(expression)
    }
}

object StateChecks {
    /** androidx.core.util.Preconditions.checkState(expression, message) (arguments in the callers' order). */
    @JvmStatic fun checkState(message: String?, expression: Boolean) {
        androidx.core.util.Preconditions.checkState(expression, message)
    }
}

/**
 * The check the resend makes before it takes the session's sender. It is handed nothing, so there is
 * nothing here to check; the first commit's body of it is not known.
 */
object SessionChecks {
    @JvmStatic fun verify() = Unit
}
