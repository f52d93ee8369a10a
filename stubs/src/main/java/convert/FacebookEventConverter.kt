// Stand-in for the Facebook Android SDK's Conversions API transformer (facebook-core, not served here).
package convert

object EventConverter {
    /** The event as the gateway takes it: its format is not known here, so the event as it is. */
    @JvmStatic fun toEventList(event: appevents.TrackedEvent): List<Any?> = listOf(event)
}
