// Stand-in for Stream Chat's io.getstream.chat.android.models.Channel (stream-chat-android, not
// served here): a chat channel, with only the fields the project's code reads.
package io.getstream.chat.android.models

/** A chat channel, named by its [type] and [id]. */
data class Channel(
    val type: String = "",
    val id: String = "",
)
