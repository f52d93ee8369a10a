/*
 * Sends the camera view model's images as selectedImgs JSON, or a null payload when the list is
 * empty.
 */
package app.media3

import app.AppServices
import app.gallery.ImageItem
import app.image2.imagesToJson
import app.util5.ReactUtils

internal class SubmitSelectionCoroutine(
    private val viewModel: CameraViewModel
) {
    suspend operator fun invoke() {
        // An empty list sends null instead of an empty JSON array.
        if (viewModel.images.value.isEmpty()) {
            ReactUtils.sendEvent(AppServices.resourceProvider, null, null, null)
        } else {
            val json = imagesToJson(viewModel.images.value as List<ImageItem>)
            val formData = hashMapOf("selectedImgs" to json)
            ReactUtils.sendEvent(AppServices.resourceProvider, formData, null, null)
        }
    }
}
