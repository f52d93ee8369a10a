package app.media3

import app.auth.flow.SelectedImagesLambda
import app.image2.ImageScaler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A grid tile's image tap (app/auth/flow/ItemTapCallback) launches this under its lowered name. */
internal typealias ImageTapCoroutine = ResolveImagesCoroutine

internal class ResolveImagesCoroutine(
    private val viewModel: MediaPickerViewModel,
    private val maxCount: Int
) : suspend (CoroutineScope) -> Unit {
    /** As [app.auth.flow.ItemTapCallback] launches it: a coroutine block (the continuation is the lowered form's); [maxCount] is the tile's index. */
    constructor(viewModel: MediaPickerViewModel, maxCount: Int, continuation: Continuation<*>?) : this(viewModel, maxCount)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val allImages = viewModel.state.value.images
        val selectedImages = viewModel.state.value.selectedImages
        // Reserved slots are excluded, e.g. maxSelection 9 with 2 reserved leaves 7.
        val remaining = viewModel.maxSelection - viewModel.reservedCount
        val callback = SelectedImagesLambda(viewModel, 3)
        ImageScaler.publishGallery(allImages, selectedImages, remaining, callback, maxCount)
    }
}
