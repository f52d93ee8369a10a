package app.media3

import app.AppServices
import app.auth.flow.SelectedImagesLambda
import app.util5.ReactUtils

internal class LogCameraSizeCoroutine(
    private val viewModel: MediaPickerViewModel
) {
    suspend operator fun invoke() {
        // maxSize is the remaining capacity, e.g. maxSelection 9 with 3 reserved sends "6".
        val params = hashMapOf("maxSize" to (viewModel.maxSelection - viewModel.reservedCount).toString())
        val callback = SelectedImagesLambda(viewModel, 2)
        ReactUtils.openRoute(AppServices.resourceProvider, "core/camera", params, null, null, callback)
    }
}
