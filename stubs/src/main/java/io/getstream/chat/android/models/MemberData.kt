// Stand-in for Stream Chat's io.getstream.chat.android.models.MemberData (stream-chat-android, not
// served here): a member to add to a channel.
package io.getstream.chat.android.models

/** The member [userId] to add, with its [extraData]. */
data class MemberData(val userId: String, val extraData: Map<String, Any> = emptyMap())
