package chatquery

/** Stream's channel list query under the name ActionDispatcher uses. */
typealias ChannelListQuery = io.getstream.chat.android.client.api.models.QueryChannelsRequest

/** Stream's one-channel query under the name ActionDispatcher uses. */
typealias ChannelQuery = io.getstream.chat.android.client.api.models.QueryChannelRequest
