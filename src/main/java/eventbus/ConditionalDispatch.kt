/*
 * Runs a scoped subscriber's handler on one event only when its filter accepts it.
 */
package eventbus

import events.ChatEvent

class ConditionalDispatch(
    private val subscriber: ScopedSubscriber,
    private val event: ChatEvent,
) {

    suspend fun dispatch() {
        if (subscriber.filter(event)) {
            subscriber.handler?.handle(event)
        }
    }
}
