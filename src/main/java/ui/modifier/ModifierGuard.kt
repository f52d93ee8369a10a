package ui.modifier

/** The guard of repeated taps (app.compose2.ComposeActionWrapper's guarded kinds): on while a tap came less than 500 ms after the last let through. */
object ModifierGuard {
    private var last = 0L

    /** True (the tap is dropped) within 500 ms of the last tap let through; otherwise the tap is let through and timed. */
    @JvmStatic fun isEnabled(): Boolean {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last < 500L) return true
        last = now
        return false
    }
}
