// Stand-in for Stream Chat's io.getstream.chat.android.models.Attachment (stream-chat-android, not
// served here): a file attached to a message, with the fields the project's code reads and builds,
// in the library's order.
package io.getstream.chat.android.models

import java.io.File

/** An attachment: its [type] ("image", "video", ...), image size and URLs, the local file being uploaded and its [uploadState], and extra data. */
data class Attachment(
    val authorName: String? = null,
    val titleLink: String? = null,
    val authorLink: String? = null,
    val thumbUrl: String? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    val ogUrl: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val type: String? = null,
    val image: String? = null,
    val name: String? = null,
    val fallback: String? = null,
    val originalHeight: Int? = null,
    val originalWidth: Int? = null,
    val upload: File? = null,
    val uploadState: UploadState? = null,
    val extraData: Map<String, Any> = emptyMap(),
) {
    /** Where the upload of [upload] stands. */
    sealed class UploadState {
        object Idle : UploadState()
        data class InProgress(val bytesUploaded: Long, val totalBytes: Long) : UploadState()
        object Success : UploadState()
        data class Failed(val message: String?) : UploadState() {
            /** Stream's own shape: the upload's error (app/dispatch5/MultiLambda kind 6). */
            constructor(error: io.getstream.result.Error) : this(error.message)
        }
    }
}
