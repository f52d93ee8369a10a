// Stand-in for Stream Chat's io.getstream.chat.android.client.api.models.QueryChannelRequest
// (stream-chat-android, not served here): how much of one channel a query returns.
package io.getstream.chat.android.client.api.models

/** The channel with its newest [messagesLimit] messages. */
data class QueryChannelRequest(val messagesLimit: Int = 30)
