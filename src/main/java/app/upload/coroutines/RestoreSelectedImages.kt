/*
 * Narrows the manager's photo list to the photos named in the saved "selectedImgs" entry, then
 * pushes the list into the adapter and reports the change through the React context.
 */
package app.upload.coroutines

import app.image2.jsonToImages
import app.ui.util2.SearchTipsConverter
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import java.util.HashMap

internal fun RestoreSelectedImages(
    state: HashMap<String, String?>,
    manager: WBRNPhotoUploadViewManager
) {
    val selectedImgsJson = state.get("selectedImgs")
    
    // Without that key the current list is kept but still redisplayed.
    if (selectedImgsJson != null) {
        val selectedImgs = ArrayList<PhotoItem>()
        val images = jsonToImages(selectedImgsJson)
        for (img in images) {
            for (item in manager.mImages) {
                // A saved path matches either the local path or the URL, so one saved entry can
                // add several photos, and unnamed photos are dropped.
                if (item.filePath == img.filePath || item.url == img.filePath) {
                    selectedImgs.add(item)
                }
            }
        }
        manager.mImages = selectedImgs
    }
    
    manager.mAdapter?.let {
        it.items = manager.mImages
        it.notifyDataSetChanged()
    }
    
    manager.mRecyclerView?.let { rv ->
        manager.onPhotoListChanged(SearchTipsConverter.getReactContext(rv))
    }
}
