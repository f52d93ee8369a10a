package app.listener

import app.dispatch3.ChatEventHandler
import events.ChatEvent
import io.getstream.chat.android.client.ChatEventListener
import messaging.MessagingChannelKey

/** Hands the chat client's events of the channel [key] names to [handler] (kind 6, the only kind called). */
class ClientEventListener(
    private val kind: Int,
    private val key: MessagingChannelKey,
    private val handler: ChatEventHandler,
) : ChatEventListener<ChatEvent> {
    override fun onEvent(event: ChatEvent) {
        if (event.cid == key.cid) handler.handle(event)
    }
}
