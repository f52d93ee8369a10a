package chatrequests

import chat.query.QueryChannelRequest2
import io.getstream.chat.android.client.ChatClient

/**
 * Stream's ChatClient.queryChannel under the name ActionDispatcher kind 15 uses: the channel with the
 * newest messages the request's "limit" (30 when absent) allows, older than its "id_lt".
 */
internal fun queryChannel(channelType: String, channelId: String, request: QueryChannelRequest2) =
    ChatClient.instance().queryChannel(channelType, channelId, request.messages["limit"] as? Int ?: 30, request.messages["id_lt"] as? String)
