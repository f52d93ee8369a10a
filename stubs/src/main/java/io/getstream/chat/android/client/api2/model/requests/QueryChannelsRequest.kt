// Stand-in for Stream Chat's io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
// (stream-chat-android internals, not served here): a channels query as the client sends it.
package io.getstream.chat.android.client.api2.model.requests

/** The channels matching [filter_conditions], skipping [offset] and returning at most [limit]. */
data class QueryChannelsRequest(val filter_conditions: Map<String, Any>, val offset: Int = 0, val limit: Int = 30)
