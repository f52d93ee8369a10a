/*
 * Subscriber that never expires and hands each event to a new coroutine in its client scope, where
 * ConditionalDispatch applies filter and handler.
 */
package eventbus

import concurrency.ClientScope
import events.ChatEvent
import handlers.EventHandler
import kotlinx.coroutines.launch

class ScopedSubscriber(
    val scope: ClientScope,
    val filter: (ChatEvent) -> Boolean,
    @Volatile var handler: EventHandler?,
) : Subscriber {

    override val isExpired: Boolean
        get() = false

    override fun dispatch(event: ChatEvent) {
        // The filter is evaluated inside the launched coroutine, not by the caller.
        scope.launch { ConditionalDispatch(this@ScopedSubscriber, event).dispatch() }
    }
}
