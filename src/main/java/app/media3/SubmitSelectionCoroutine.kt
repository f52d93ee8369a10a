package app.media3

import app.AppServices
import app.gallery.ImageItem
import app.image2.imagesToJson

internal class SubmitSelectionCoroutine(
    private val viewModel: CameraViewModel
) {
    suspend operator fun invoke() {
        // An empty selection still sends an event, with null form data instead of an empty JSON
        // list.
        if (viewModel.images.value.isEmpty()) {
            AppServices.resourceProvider.submit(null, null, null)
        } else {
            val json = imagesToJson(viewModel.images.value as List<ImageItem>)
            val formData = hashMapOf("selectedImgs" to json)
            AppServices.resourceProvider.submit(formData, null, null)
        }
    }
}
