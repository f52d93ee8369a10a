/*
 * Appends the next page of gallery images to the picker state. Under viewModel.lock it queries
 * from the current image count, with a page size taken from a dimension resource, then swaps in
 * the longer list with a compare-and-set retry loop.
 */
package app.media3

import android.content.Context
import com.ok.intl.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class AppendImagesCoroutine(
    private val viewModel: MediaPickerViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** As [LoadWithContextLambda] launches it: a coroutine block (the continuation is the lowered form's). */
    constructor(viewModel: MediaPickerViewModel, context: Context, continuation: Continuation<*>?) : this(viewModel, context)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        synchronized(viewModel.lock) {
            // The offset is the count already loaded, so with 40 images the query starts at 40.
            val newImages = viewModel.queryImages(context, viewModel.state.value.images.size, context.getResources().getDimension(R.dimen.media_picker_page_size).toInt())
            val _state = viewModel.state
            while (true) {
                val prevValue = _state.value
                val it = prevValue
                if (_state.compareAndSet(it, it.copy(images = it.images + newImages))) break
            }
            // loading ends up true only when the page came back empty.
            viewModel.loading = newImages.isEmpty()
        }
    }
}
