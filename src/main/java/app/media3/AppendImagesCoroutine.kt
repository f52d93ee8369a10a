package app.media3

import android.content.Context
import com.ok.intl.R

internal class AppendImagesCoroutine(
    private val viewModel: MediaPickerViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        synchronized(viewModel.lock) {
            // The next batch starts at the count already loaded, so each call continues after the
            // existing images.
            val newImages = viewModel.queryImages(context, viewModel.state.value.images.size, context.getResources().getDimension(R.dimen.media_picker_page_size).toInt())
            val _state = viewModel.state
            // If compareAndSet fails because the state changed meanwhile, the loop rereads it and
            // retries, so no batch is dropped.
            while (true) {
                val prevValue = _state.value
                val it = prevValue
                if (_state.compareAndSet(it, it.copy(images = it.images + newImages))) break
            }
            viewModel.loading = newImages.isEmpty()
        }
    }
}
