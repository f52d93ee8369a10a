// Stand-in for Stream Chat's io.getstream.chat.android.models.Member (stream-chat-android, not
// served here): a channel member, with only the fields the project's code reads.
package io.getstream.chat.android.models

/** A member of a channel: its [user]. */
data class Member(val user: User)
