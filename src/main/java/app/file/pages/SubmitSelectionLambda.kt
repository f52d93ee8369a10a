/*
 * Coroutine body run when a selection is confirmed: it encodes the chosen images as JSON, hides
 * the picker, and submits a map whose single key, selectedImgs, holds that JSON.
 */
package app.file.pages

import androidx.compose.runtime.MutableState
import app.AppServices
import app.gallery.ImageItem
import app.image2.imagesToJson
import kotlinx.coroutines.CoroutineScope

internal class SubmitSelectionLambda(
    private val images: List<ImageItem>,
    private val isGalleryPickerVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val filePathsJson: String = imagesToJson(images)
        val map = HashMap<String, String>()
        map.put("selectedImgs", filePathsJson)
        isGalleryPickerVisible.value = false
        AppServices.resourceProvider.submit(map)
    }
}
