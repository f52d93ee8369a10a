/*
 * Tap handler that ignores the tapped item and launches a tap coroutine in the view model's scope
 * for the stored index.
 */
package app.auth.flow

import androidx.lifecycle.viewModelScope
import app.gallery.ImageItem
import app.media3.ImageTapCoroutine
import app.media3.MediaPickerViewModel
import kotlinx.coroutines.launch

internal class ItemTapCallback(private val viewModel: MediaPickerViewModel, private val index: Int) : (ImageItem) -> Unit {
    override fun invoke(item: ImageItem) {
        viewModel.viewModelScope.launch(block = ImageTapCoroutine(viewModel, index, null))
    }
}
