package app.chat

/**
 * Stream's offline message table (a Room DAO in stream-chat-android-offline, not served) as the hub
 * app/dispatch5/LambdaDispatcher's transaction step (kind 20) writes it: its rows, in memory.
 */
class ChatRepository {
    val rows = ArrayList<Any?>()
}
