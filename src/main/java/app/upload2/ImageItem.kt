package app.upload2

import com.dortefen.service.api.http.WBUploadResponse

/**
 * The handle UploadRegistry.uploadFile returns for one upload: [await] waits for it to finish,
 * [cancel] stops it.
 */
class ImageItem(
    cancelAction: suspend () -> Unit,
    awaitAction: suspend () -> Unit,
) : WBUploadResponse {
    override val await: suspend () -> Unit = awaitAction
    override val cancel: suspend () -> Unit = cancelAction
}
