package eventbus

import kotlinx.coroutines.sync.withLock
import subscription.SubscriptionContext

/**
 * Registers a new [Subscriber] within the shared [SubscriptionContext].
 *
 * Attaches the context's listener to the listener hub when the first
 * subscriber arrives, then adds the subscriber under mutex protection.
 */
class ListenerRegistration(
    private val context: SubscriptionContext,
    private val subscriber: Subscriber,
) {
    suspend fun register() {
        context.mutex.withLock {
            // The hub gets the shared listener only when the first subscriber arrives; the hub
            // list's own lock guards it, separate from the context mutex.
            if (context.subscribers.isEmpty()) {
                synchronized(context.listenerHub.listeners) {
                    context.listenerHub.listeners.add(context.listener)
                }
            }
            context.subscribers += subscriber
        }
    }
}
