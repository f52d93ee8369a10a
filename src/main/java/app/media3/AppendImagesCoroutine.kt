package app.media3

import listutil.FirstElementFinder
import android.content.Context

internal class AppendImagesCoroutine(
    private val viewModel: MediaPickerViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        synchronized(viewModel.lock) {
            // The next batch starts at the count already loaded, so each call continues after the
            // existing images.
            val newImages = MediaPickerViewModel.queryImages(viewModel, context, viewModel.state.value.images.size, context.getResources().getDimension(2131165398).toInt())
            val _state = viewModel.state
            // If compareAndSet fails because the state changed meanwhile, the loop rereads it and
            // retries, so no batch is dropped.
            while (true) {
                val prevValue = _state.value
                val it = prevValue
                if (_state.compareAndSet(it, it.copy(images = FirstElementFinder.concatenated(it.images, newImages)))) break
            }
            viewModel.loading = newImages.isEmpty()
        }
    }
}
