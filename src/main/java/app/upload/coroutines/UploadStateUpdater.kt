/*
 * Records one upload's outcome on the view manager: clears its pending response, sets matching
 * images' status, then refreshes the list and React.
 */
package app.upload.coroutines

import app.ui.util2.reactContext
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

// 任务统一状态
internal class UploadStateUpdater(val manager: WBRNPhotoUploadViewManager,
  val uploadKey: String,
  val success: Boolean,
  val resultUrl: String) {
  fun update() {
    manager.mFileUploadResponseMap.remove(uploadKey)
    manager.mImages.forEach {
      // Every image whose filePath equals uploadKey is updated, so duplicate paths all change.
      if (it.filePath == uploadKey) {
       it.status = if (success) {
          // url is only overwritten on success; a failed image keeps its previous url.
          it.url = resultUrl
          UploadStatus.SUCCESS
        } else {
          UploadStatus.FAILED
        }
      }
    }

    manager.mAdapter?.notifyDataSetChanged()

    manager.mRecyclerView?.let {
      manager.onUploadListChanged(it.reactContext)
    }
  }
}
