/*
 * Rebuilds the manager's photo list from an array of paths, reusing a matching existing photo
 * where one exists and creating one otherwise, then refreshes the adapter and asks the manager to
 * start uploads.
 */
package app.upload.coroutines

import app.ui.util2.SearchTipsConverter
import app.util.StringUtils2
import com.facebook.react.bridge.ReadableArray
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal fun SetImagesFromArray(
    images: ReadableArray?,
    manager: WBRNPhotoUploadViewManager
) {
    if (images == null) return
    
    // Failures while rebuilding the list are ignored
    runCatching {
        val newImages = ArrayList<PhotoItem>()
        for (i in 0 until images.size()) {
            val path = images.getString(i)
            // When several photos match, the last one is reused, keeping its status and URL.
            var item = manager.mImages.lastOrNull { it.filePath == path || it.url == path }
            
            if (item == null) {
                item = PhotoItem().apply {
                    // A path starting with "http" becomes a remote photo with url set and SUCCESS
                    // status, while any other path becomes a local photo with filePath set and
                    // DEFAULT status.
                    val isRemote = StringUtils2.startsWith(path, "http", false)
                    filePath = if (isRemote) null else path
                    status = if (isRemote) UploadStatus.SUCCESS else UploadStatus.DEFAULT
                    url = if (isRemote) path else null
                }
            }
            newImages.add(item!!)
        }
        
        // The list is swapped only after every entry is built, so a failure inside the loop leaves
        // the old list in place.
        manager.mImages = newImages
        
        manager.mAdapter?.let {
            it.items = newImages
            it.notifyDataSetChanged()
        }
        
        manager.mRecyclerView?.let { rv ->
            manager.startUpload(SearchTipsConverter.getReactContext(rv))
        }
    }
}
