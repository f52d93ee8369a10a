/*
 * Triggers a full adapter refresh when an adapter exists, without using the given color.
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal fun NotifyAdapterColorChanged(
    manager: WBRNPhotoUploadViewManager,
    color: String?
) {
    manager.mAdapter?.let { it.notifyDataSetChanged() }
}
