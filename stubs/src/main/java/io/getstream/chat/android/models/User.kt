// Stand-in for Stream Chat's io.getstream.chat.android.models.User (stream-chat-android, not served
// here): a chat user, with only the fields the project's code reads.
package io.getstream.chat.android.models

/** A chat user: its [id], display [name] and avatar [image]. */
data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val role: String = "",
    val createdAt: java.util.Date? = null,
    val updatedAt: java.util.Date? = null,
    val lastActive: java.util.Date? = null,
    val banned: Boolean = false,
    val privacySettings: Any? = null,
    val extraData: Map<String, Any> = emptyMap(),
)
