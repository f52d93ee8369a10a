/*
 * Stores a new photo limit on the manager, copies it to the adapter and redraws the adapter.
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal fun SetMaxCount(
    manager: WBRNPhotoUploadViewManager,
    count: Int
) {
    manager.mMaxCount = count
    manager.mAdapter?.let {
        it.maxCount = manager.mMaxCount
        it.notifyDataSetChanged()
    }
}
