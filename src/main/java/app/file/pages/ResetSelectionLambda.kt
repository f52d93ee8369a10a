/*
 * Coroutine body run on back press: it hides the gallery picker, then calls submit with no
 * arguments.
 */
package app.file.pages

import androidx.compose.runtime.MutableState
import app.AppServices
import kotlinx.coroutines.CoroutineScope

internal class ResetSelectionLambda(
    private val isGalleryPickerVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        isGalleryPickerVisible.value = false
        AppServices.resourceProvider.submit()
    }
}
