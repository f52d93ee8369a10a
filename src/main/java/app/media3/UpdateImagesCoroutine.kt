/*
 * Passes the camera images as both gallery and selection to ImageScaler.publishGallery, with limit
 * and offset, calling back through MultiLambda kind 25.
 */
package app.media3

import app.gallery.ImageItem
import app.image2.ImageScaler
import app.dispatch5.MultiLambda

internal class UpdateImagesCoroutine(
    private val viewModel: CameraViewModel,
    private val limit: Int,
    private val offset: Int
) {
    suspend operator fun invoke() {
        val allImages = viewModel.images.value as List<ImageItem>
        val selectedImages = viewModel.images.value as List<ImageItem>
        val callback = MultiLambda(viewModel, 25)
        ImageScaler.publishGallery(allImages, selectedImages, limit, callback, offset)
    }
}
