/*
 * Turns the selected file paths into ImageItems, serializes them with imagesToJson and sends the
 * result under the selectedImgs key.
 */
package app.media3

import app.AppServices
import app.gallery.ImageItem
import app.image2.imagesToJson
import app.util5.ReactUtils

internal class SaveSelectedImagesCoroutine(
    private val viewModel: ItemsState
) {
    suspend operator fun invoke() {
        var allMedia = emptyList<ImageItem>()
        // Each pass builds a new list, and the selection order is kept.
        for (item in viewModel.selectedItems.value) {
            allMedia = allMedia + ImageItem(filePath = item)
        }
        val json = imagesToJson(allMedia)
        val formData = hashMapOf("selectedImgs" to json)
        ReactUtils.sendEvent(AppServices.resourceProvider, formData, null, null)
    }
}
