/*
 * Coroutine body that starts appending images on the IO dispatcher in the view model's scope and
 * returns at once, so loading outlives the calling scope and ends with the view model.
 */
package app.auth.flow

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.media3.AppendImagesCoroutine
import app.media3.MediaPickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadWithContextLambda(
    private val viewModel: MediaPickerViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(Dispatchers.IO, block = AppendImagesCoroutine(viewModel, context, null))
    }
}
