package app.media3

import app.auth.flow.SelectedImagesLambda
import app.image2.ImageScaler

internal class ResolveImagesCoroutine(
    private val viewModel: MediaPickerViewModel,
    private val maxCount: Int
) {
    suspend operator fun invoke() {
        val allImages = viewModel.state.value.images
        val selectedImages = viewModel.state.value.selectedImages
        // Reserved slots are excluded, e.g. maxSelection 9 with 2 reserved leaves 7.
        val remaining = viewModel.maxSelection - viewModel.reservedCount
        val callback = SelectedImagesLambda(viewModel, 3)
        ImageScaler.publishGallery(allImages, selectedImages, remaining, callback, maxCount)
    }
}
