/*
 * Cancels each upload response the manager tracks, then empties the response map and the image
 * list.
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal suspend fun CancelAllUploads(manager: WBRNPhotoUploadViewManager) {
    for (entry in manager.mFileUploadResponseMap.entries) {
        entry.value.cancel()
    }
    manager.mFileUploadResponseMap.clear()
    manager.mImages.clear()
}
