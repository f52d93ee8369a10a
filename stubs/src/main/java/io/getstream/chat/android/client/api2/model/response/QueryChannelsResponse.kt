// Stand-in for Stream Chat's io.getstream.chat.android.client.api2.model.response.QueryChannelsResponse
// and ChannelResponse (stream-chat-android internals, not served here): the service's answer to a
// channels query, each channel with its members and messages.
package io.getstream.chat.android.client.api2.model.response

import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto

/** The channels found. */
data class QueryChannelsResponse(val channels: List<ChannelResponse>)

/** One channel as the service sends it. */
data class ChannelResponse(
    val channel: DownstreamChannelDto,
    val members: List<DownstreamMemberDto> = emptyList(),
    val messages: List<DownstreamMessageDto> = emptyList(),
)
