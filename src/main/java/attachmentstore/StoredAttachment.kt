package attachmentstore

import io.getstream.chat.android.models.Attachment
import java.io.File

// The chat offline store's attachment rows (Stream's offline entities; written from their callers,
// app/ui/util/ViewHelpers.kt toMessage and toReplyMessage).

/** A stored upload state: [statusCode] 1 success, 2 in progress, 3 failed, 4 idle; [errorMessage] when failed. */
data class StoredUploadState(val statusCode: Int, val errorMessage: String?)

/** The attachment's upload state; an upload in progress starts at 0 of [uploadFile]'s length. */
fun toUploadState(state: StoredUploadState, uploadFile: File?): Attachment.UploadState = when (state.statusCode) {
    1 -> Attachment.UploadState.Success
    2 -> Attachment.UploadState.InProgress(0, uploadFile?.length() ?: 0)
    3 -> Attachment.UploadState.Failed(state.errorMessage)
    4 -> Attachment.UploadState.Idle
    else -> throw IllegalStateException("Unknown upload state: ${state.statusCode}")
}

/** A stored attachment, with the path of the local file being uploaded. */
data class StoredAttachment(
    val authorName: String? = null, val titleLink: String? = null, val authorLink: String? = null,
    val thumbUrl: String? = null, val imageUrl: String? = null, val assetUrl: String? = null, val ogUrl: String? = null,
    val mimeType: String? = null, val fileSize: Int = 0, val title: String? = null, val text: String? = null,
    val type: String? = null, val image: String? = null, val name: String? = null, val fallback: String? = null,
    val originalHeight: Int? = null, val originalWidth: Int? = null,
    val uploadFilePath: String? = null, val uploadState: StoredUploadState? = null, val extraData: Map<String, Any> = emptyMap(),
)

/** A paged list's load status. */
enum class PageStatus { LOADING, APPENDING, RETRY, ERROR, EMPTY, DONE }

/** The slot for a paged list's [status]; a finished load shows nothing. */
@androidx.compose.runtime.Composable
fun PagedContent(
    status: PageStatus,
    retryContent: @androidx.compose.runtime.Composable () -> Unit,
    errorContent: @androidx.compose.runtime.Composable () -> Unit,
    loadingContent: @androidx.compose.runtime.Composable () -> Unit,
    appendLoadingContent: @androidx.compose.runtime.Composable () -> Unit,
    emptyContent: @androidx.compose.runtime.Composable () -> Unit,
) = when (status) {
    PageStatus.LOADING -> loadingContent()
    PageStatus.APPENDING -> appendLoadingContent()
    PageStatus.RETRY -> retryContent()
    PageStatus.ERROR -> errorContent()
    PageStatus.EMPTY -> emptyContent()
    PageStatus.DONE -> Unit
}
