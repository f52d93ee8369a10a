// Stand-in for the Facebook Android SDK's CrashShieldHandler (facebook-core, not served here).
package guard

object CrashGuard {
    private val crashing = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<Any, Boolean>())

    /** Whether [owner] threw before; its code is skipped from then on. */
    @JvmStatic fun isCrashing(owner: Any): Boolean = owner in crashing

    /** Marks [owner] as crashing and logs [throwable]. */
    @JvmStatic fun handle(owner: Any, throwable: Throwable) {
        crashing.add(owner)
        android.util.Log.w("CrashGuard", "disabled after a crash: $owner", throwable)
    }
}
