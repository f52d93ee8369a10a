// Stand-in for the Facebook Android SDK's Conversions API retry state (facebook-core, not served here).
package retry

object EventRetryState {
    /** Answer codes never retried, and codes that are; nothing in the tree fills them. */
    @JvmField val ignoredCodes: MutableSet<Int?> = HashSet()
    @JvmField val retryableCodes: MutableSet<Int?> = HashSet()
    @JvmField var retryCount = 0
    private val pendingEvents: MutableList<Any?> = ArrayList()

    @JvmStatic fun getPendingEvents(): MutableList<Any?> = pendingEvents
}
