/*
 * Starts an upload for one photo by index after the manager's wifi check passes and the index is
 * in range, then redraws that row.
 */
package app.upload.coroutines

import com.facebook.react.bridge.ReactContext
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal suspend fun UploadImageAt(
    manager: WBRNPhotoUploadViewManager,
    context: ReactContext,
    index: Int
) {
    if (!manager.wifiConfirm(context) || index < 0 || index >= manager.mImages.size) return
    
    val photoItem = manager.mImages[index]
    val filePath = photoItem.filePath
    
    // Only a local file is sent, and only when it is not uploading, not already uploaded and has
    // no tracked response. A null response leaves the status unchanged.
    if (filePath != null && photoItem.status != UploadStatus.UPLOADING && 
        photoItem.status != UploadStatus.SUCCESS && 
        !manager.mFileUploadResponseMap.containsKey(filePath)) {
        
        val response = manager.upload(context, filePath)
        if (response != null) {
            manager.mFileUploadResponseMap[filePath] = response
            manager.mImages[index].status = UploadStatus.UPLOADING
        }
    }
    // The row is redrawn even when no upload started.
    manager.mAdapter?.notifyItemChanged(index)
}
