package app.upload.coroutines

/**
 * The upload state of one photo in the RN photo upload view (written from its callers: PhotoAdapter
 * draws PENDING/UPLOADING/FAILED/COMPLETED; SetImagesFromArray, UploadImageAt, UploadPendingImages and
 * UploadStateUpdater name the not-yet-sent and the sent states DEFAULT and SUCCESS).
 */
enum class UploadStatus {
    PENDING, UPLOADING, FAILED, COMPLETED;

    companion object {
        @JvmField val DEFAULT = PENDING
        @JvmField val SUCCESS = COMPLETED
    }
}
