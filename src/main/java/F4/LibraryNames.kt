package F4
// WorkManager (androidx.work) library API under the names the app's files use.

typealias l_2 = androidx.work.impl.WorkContinuationImpl

/** React Native's trace and assertion helpers: N the trace section's label, q assertCondition. */
object s_2 {
    @JvmStatic fun N(label: String): String = label

    @JvmStatic fun q(condition: Boolean, message: String) = check(condition) { message }
}
