/*
 * Delivers one event to each live subscriber under the context's mutex, then detaches the
 * context's listener from the hub once no subscribers remain.
 */
package eventbus

import events.ChatEvent
import kotlinx.coroutines.sync.withLock
import subscription.SubscriptionContext

class EventBroadcast(
    private val event: ChatEvent,
    private val context: SubscriptionContext,
) {

    suspend fun broadcast() {
        context.mutex.withLock {
            context.subscribers.removeAll { subscriber ->
                if (subscriber.isExpired) return@removeAll true
                subscriber.dispatch(event)
                false
            }
            if (context.subscribers.isEmpty()) {
                synchronized(context.listenerHub.listeners) {
                    context.listenerHub.listeners.remove(context.listener)
                }
            }
        }
    }
}
