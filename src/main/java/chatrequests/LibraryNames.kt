package chatrequests

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest

/** Stream's ChatClient.queryChannel under the name ActionDispatcher kind 15 uses. */
fun queryChannel(channelType: String, channelId: String, request: QueryChannelRequest) =
    ChatClient.instance().queryChannel(channelType, channelId, request)
