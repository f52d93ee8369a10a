/*
 * Passes the current selection to ImageScaler.publishGallery, along with the remaining allowance,
 * the given maxCount and a SelectedImagesLambda of kind 4 as the callback.
 */
package app.media3

import app.auth.flow.SelectedImagesLambda
import app.image2.ImageScaler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ResolveSelectedCoroutine(
    private val viewModel: MediaPickerViewModel,
    private val maxCount: Int
) : suspend (CoroutineScope) -> Unit {
    /** As [SelectedImagesLambda] kind 0 launches it: a coroutine block (the continuation is the lowered form's). */
    constructor(viewModel: MediaPickerViewModel, maxCount: Int, continuation: Continuation<*>?) : this(viewModel, maxCount)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Both list arguments come from selectedImages, so the gallery receives only the chosen
        // images.
        val allImages = viewModel.state.value.selectedImages
        val selectedImages = viewModel.state.value.selectedImages
        // For example, maxSelection 9 with reservedCount 2 leaves 7.
        val remaining = viewModel.maxSelection - viewModel.reservedCount
        val callback = SelectedImagesLambda(viewModel, 4)
        ImageScaler.publishGallery(allImages, selectedImages, remaining, callback, maxCount)
    }
}
