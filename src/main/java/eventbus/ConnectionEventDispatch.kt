/*
 * Turns connection lifecycle events into results sent through the subscription context's sender:
 * an established connection becomes a Success carrying its connection and user ids, and a failed
 * one becomes a Failure with its error.
 */
package eventbus

import events.ChatEvent
import events.ConnectionEstablishedEvent
import events.ConnectionFailedEvent
import io.getstream.chat.android.models.ConnectionData
import app.items.Failure
import app.items.Success
import subscription.SubscriptionContext

class ConnectionEventDispatch(
    private val event: ChatEvent,
    private val context: SubscriptionContext,
) {
    suspend fun dispatch() {
        val sender = context.sender
        // Every other event type is ignored and nothing is sent.
        when (event) {
            is ConnectionEstablishedEvent ->
                sender.send(Success(ConnectionData(event.connectionId, event.userId)))

            is ConnectionFailedEvent ->
                sender.send(Failure(event.error))

            else -> Unit
        }
    }
}
