// Stand-in for Stream Chat's io.getstream.chat.android.models.Attachment (stream-chat-android, not
// served here): a file attached to a message, with only the fields the project's code reads.
package io.getstream.chat.android.models

/** An attachment: its [type] ("image", "video", ...), image size and URLs, and extra data. */
data class Attachment(
    val type: String? = null,
    val originalWidth: Int? = null,
    val originalHeight: Int? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    val thumbUrl: String? = null,
    val extraData: Map<String, Any> = emptyMap(),
)
