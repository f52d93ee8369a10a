// Stand-in for Stream Chat's io.getstream.chat.android.client.api2.endpoint.ChannelApi
// (stream-chat-android internals, not served here): the service's channels endpoint.
package io.getstream.chat.android.client.api2.endpoint

import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
import io.getstream.chat.android.client.api2.model.response.QueryChannelsResponse
import io.getstream.result.call.Call

/** POST /channels for the connection [connectionId]. */
interface ChannelApi {
    fun queryChannels(connectionId: String, request: QueryChannelsRequest): Call<QueryChannelsResponse>
}
