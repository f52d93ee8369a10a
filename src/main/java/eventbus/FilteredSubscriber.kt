/*
 * Subscriber that never expires and emits each event its filter accepts straight to its sink, on
 * the caller's thread.
 */
package eventbus

import app.chat.SwitchLambda
import events.ChatEvent
import sink.EventSink

class FilteredSubscriber(
    private val filter: SwitchLambda,
    @Volatile private var sink: EventSink?,
) : Subscriber {

    override val isExpired: Boolean
        get() = false

    override fun dispatch(event: ChatEvent) {
        if (filter(event)) {
            // The sink must be non-null whenever an event passes the filter.
            sink!!.emit(event)
        }
    }
}
