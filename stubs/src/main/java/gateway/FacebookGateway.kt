// Stand-in for the Facebook Android SDK's Conversions API gateway (facebook-core, not served here).
package gateway

/** AppEventsConversionsAPITransformerWebRequests, named for crash guarding. */
class EventForwarder

enum class EventType { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

/** Sends events to the gateway; there is no gateway here, so nothing is sent. */
class EventSender {
    @Suppress("UNUSED_PARAMETER")
    fun send(type: EventType, applicationId: String, events: List<Any?>) {}

    companion object {
        @JvmField val instance = EventSender()
    }
}
