/*
 * Opens the core/camera route, passing how many more images may still be picked and calling back
 * through SelectedImagesLambda.
 */
package app.media3

import app.AppServices
import app.auth.flow.SelectedImagesLambda
import app.util5.ReactUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LogCameraSizeCoroutine(
    private val viewModel: MediaPickerViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As [SelectedImagesLambda] kind 1 launches it: a coroutine block (the continuation is the lowered form's). */
    constructor(viewModel: MediaPickerViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // maxSize is maxSelection minus reservedCount as a string; for example, 9 and 3 give "6".
        val params = hashMapOf("maxSize" to (viewModel.maxSelection - viewModel.reservedCount).toString())
        // The route's callback is a SelectedImagesLambda of kind 2 bound to this view model.
        val callback = SelectedImagesLambda(viewModel, 2)
        ReactUtils.openRoute(AppServices.resourceProvider, "core/camera", params, null, null, callback)
    }
}
