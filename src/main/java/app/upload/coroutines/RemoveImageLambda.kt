/*
 * Removes the image at index from the manager's list when in range, tells the adapter the row was
 * removed, then signals the photo and upload lists changed.
 */
package app.upload.coroutines

import com.facebook.react.bridge.ReactContext
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

class RemoveImageLambda(
    private val index: Int,
    private val context: ReactContext,
    private val manager: WBRNPhotoUploadViewManager
) {
    suspend operator fun invoke() {
        if (index in 0..<manager.mImages.size) {
            manager.mImages.removeAt(index)
        }
        manager.mAdapter?.notifyItemRemoved(index)
        manager.onPhotoListChanged(context)
        manager.onUploadListChanged(context)
    }
}
