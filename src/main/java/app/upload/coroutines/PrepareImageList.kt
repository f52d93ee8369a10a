/*
 * Wraps each of the manager's photos in a gallery item and passes the list, the manager's maximum
 * count and the timeout to ImageScaler.publishGallery, with a PhotoUploadCallback bound to the
 * manager.
 */
package app.upload.coroutines

import app.gallery.ImageItem
import app.image2.ImageScaler
import app.util.CollectionUtils
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

internal suspend fun PrepareImageList(
    manager: WBRNPhotoUploadViewManager,
    timeout: Int
) {
    val images = ArrayList<ImageItem>(CollectionUtils.collectionSizeOrDefault(manager.mImages, 10))
    for (item in manager.mImages) {
        // The local file path is used when present, else the URL.
        images.add(ImageItem(null, item.filePath ?: item.url, true))
    }
    
    val maxCount = manager.mMaxCount
    val callback = PhotoUploadCallback(manager, 2)
    
    ImageScaler.publishGallery(images, images, maxCount, callback as (Any?) -> Unit, timeout)
}
