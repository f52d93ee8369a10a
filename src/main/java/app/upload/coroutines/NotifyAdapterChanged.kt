/*
 * Asks the manager's adapter, if one exists, to redraw every item.
 */
package app.upload.coroutines

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal fun NotifyAdapterChanged(manager: WBRNPhotoUploadViewManager) {
    manager.mAdapter?.notifyDataSetChanged()
}
