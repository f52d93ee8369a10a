package app.compose2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gallery.ImageItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The selected-images bar's effects and clicks (ImagePickerComponents.SelectedImagesRow and
// PickerButton), written from their calls there.

/** When the selection changes, the row scrolls to its last image (the one just added). */
class SelectedImagesScrollEffect(
    private val selectedImgs: List<ImageItem>,
    private val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (selectedImgs.isNotEmpty()) listState.animateScrollToItem(selectedImgs.size - 1)
    }
}

/** The bar takes the touches its children leave, so none reach the grid under it. */
class SelectedRowPointerInput(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            while (true) awaitPointerEvent(PointerEventPass.Main).changes.forEach { it.consume() }
        }
    }
}

/** The picker button's click: the caller's [onPickerFinished]. */
class PickerFinishedClick(private val kind: Int, private val onPickerFinished: () -> Unit) : () -> Unit {
    override fun invoke() = onPickerFinished()
}
