// Stand-in for Stream Chat's io.getstream.chat.android.models.User (stream-chat-android, not served
// here): a chat user, with only the fields the project's code reads.
package io.getstream.chat.android.models

/** A chat user: its [id], display [name] and avatar [image]. */
data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
)
