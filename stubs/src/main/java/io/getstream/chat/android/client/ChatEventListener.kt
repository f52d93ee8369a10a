// Stand-in for Stream Chat's io.getstream.chat.android.client.ChatEventListener (stream-chat-android,
// not served here): receives the client's events (the chat replacement's events.ChatEvent).
package io.getstream.chat.android.client

fun interface ChatEventListener<EventT : events.ChatEvent> {
    fun onEvent(event: EventT)
}
