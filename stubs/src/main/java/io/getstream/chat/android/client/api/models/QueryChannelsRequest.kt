// Stand-in for Stream Chat's io.getstream.chat.android.client.api.models.QueryChannelsRequest
// (stream-chat-android, not served here): which channels a query returns, newest message first.
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField

/** The channels matching [filter], skipping [offset] and returning at most [limit]. */
data class QueryChannelsRequest(
    val filter: FilterObject,
    val offset: Int = 0,
    val limit: Int = 30,
    val querySort: QuerySortByField<Channel> = QuerySortByField.descByName("lastMessageAt"),
)
