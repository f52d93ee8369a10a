// Stand-in for Stream Chat's upstream DTOs in io.getstream.chat.android.client.api2.model.dto
// (stream-chat-android internals, not served here): a member as a request sends it.
package io.getstream.chat.android.client.api2.model.dto

/** A member to add: its user id and extra data. */
data class UpstreamMemberDataDto(val user_id: String, val extraData: Map<String, Any> = emptyMap())
