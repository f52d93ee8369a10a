// Stand-in for Stream Chat's downstream DTOs in io.getstream.chat.android.client.api2.model.dto
// (stream-chat-android internals, not served here): a user, member and message as the service's
// JSON gives them, with only the fields the project's mapping reads.
package io.getstream.chat.android.client.api2.model.dto

import java.util.Date

/** A user as the service sends it. */
data class DownstreamUserDto(val id: String, val name: String = "", val image: String = "")

/** A channel member as the service sends it. */
data class DownstreamMemberDto(val user: DownstreamUserDto)

/** A message as the service sends it. */
data class DownstreamMessageDto(
    val id: String,
    val cid: String,
    val text: String,
    val user: DownstreamUserDto,
    val created_at: Date?,
)

/** A channel as the service sends it. */
data class DownstreamChannelDto(val type: String, val id: String, val last_message_at: Date? = null)
