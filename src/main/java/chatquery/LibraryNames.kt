package chatquery

/** Stream's channel list query under the name ActionDispatcher uses. */
typealias ChannelListQuery = io.getstream.chat.android.client.api.models.QueryChannelsRequest

/** Stream's one-channel query (the app's copy, chat/query/QueryChannelRequest2) under the name ActionDispatcher uses. */
internal typealias ChannelQuery = chat.query.QueryChannelRequest2
