/*
 * Starts uploads for every local photo still in DEFAULT status once the wifi check passes, records
 * each response by file path, marks the photo UPLOADING and then redraws the list.
 */
package app.upload.coroutines

import com.facebook.react.bridge.ReactContext
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal suspend fun UploadPendingImages(
    manager: WBRNPhotoUploadViewManager,
    context: ReactContext
) {
    if (!manager.wifiConfirm(context)) return
    
    for (photoItem in manager.mImages) {
        // Photos without a file path are skipped.
        val filePath = photoItem.filePath ?: continue
        
        if (photoItem.status == UploadStatus.DEFAULT && 
            !manager.mFileUploadResponseMap.containsKey(filePath)) {
            
            val response = manager.upload(context, filePath)
            if (response != null) {
                manager.mFileUploadResponseMap[filePath] = response
                photoItem.status = UploadStatus.UPLOADING
            }
        }
    }
    manager.mAdapter?.notifyDataSetChanged()
}
