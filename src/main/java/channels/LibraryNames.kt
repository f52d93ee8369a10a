package channels

// kotlinx.coroutines channels API (kotlinx.coroutines.channels.SendChannel) under the renamed names the app's files use.

typealias SignalChannel = kotlinx.coroutines.channels.SendChannel<Any?>

/** Stream Chat's channel query (ChatClient.queryChannel) under the name the chat session calls. */
object Logger2 {
    /** The channel "messaging:[channelId]" with the page of messages [request] asks for (its "limit", default 0, and "id_lt"). */
    internal suspend fun queryChannel(
        client: io.getstream.chat.android.client.ChatClient,
        channelId: String,
        request: chat.query.QueryChannelRequest2,
    ): io.getstream.chat.android.models.Channel =
        client.queryChannel("messaging", channelId, request.messages["limit"] as Int? ?: 0, request.messages["id_lt"] as String?).await().getOrThrow()
}
