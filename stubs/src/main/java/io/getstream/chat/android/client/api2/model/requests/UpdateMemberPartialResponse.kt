// Stand-in for Stream Chat's io.getstream.chat.android.client.api2.model.requests.UpdateMemberPartialResponse
// (stream-chat-android internals, not served here): the service's answer to a member update.
package io.getstream.chat.android.client.api2.model.requests

import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto

/** The updated member. */
data class UpdateMemberPartialResponse(val channel_member: DownstreamMemberDto)
