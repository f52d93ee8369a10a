package app.config

/**
 * Whether preference stores insist on being used from the main thread.
 */
class ThreadCheckConfig(private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmField
        val instance = ThreadCheckConfig(true)
    }
}
