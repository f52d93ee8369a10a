package app.ui.util

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.auth.flow.ItemSelectionCallback
import app.auth.flow.StoreCollectLambda
import app.auth.flow.SelectedImagesLambda
import app.gallery.ImageItem
import app.media3.AppendImagesCoroutine
import app.media3.ImagePickerState
import app.media3.MediaPickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pickermedia.MediaSource

// The hub's picker screen (ViewHelpers.kt ImagePickerScreen, ImageGrid, PickerBottomBar) calls the
// first commit's media picker view model by these names; each hands on to its members and callbacks.

internal val ImagePickerState.selected: List<ImageItem> get() = selectedImages

internal var MediaPickerViewModel.maxCount: Int
    get() = maxSelection
    set(value) { maxSelection = value }

internal val MediaPickerViewModel.selectedOffset: Int get() = reservedCount

/** Whether videos are offered too (the opener's loadVideo). */
internal var MediaPickerViewModel.selectionEnabled: Boolean
    get() = includeVideo
    set(value) { includeVideo = value }

/** Loads the first page of the device's images once; [images] passed in come back selected. */
internal fun MediaPickerViewModel.loadImages(context: Context, images: List<ImageItem>) {
    appContext = context.applicationContext
    if (state.value.images.isNotEmpty()) return
    viewModelScope.launch {
        AppendImagesCoroutine(this@loadImages, context)(this)
        val preselected = images.mapNotNull { it.filePath }
        state.value.images.filter { it.filePath in preselected }.forEach { it.isSelected = true; toggleItem(it) }
        updateState()
    }
}

/**
 * A pick dropped from the selected bar: the first commit's ItemSelectionCallback kind 0 (a tile's mark runs it through ItemRowContent) drops it, and
 * refuses a selection past the limit (the slots left after [MediaPickerViewModel.reservedCount]).
 */
internal fun MediaPickerViewModel.toggleSelection(item: ImageItem) {
    ItemSelectionCallback(this, item, appContext, 0)(null)
}

/** The hub's reordering (PickerBottomBar's onMove): the first commit's selected-images bar offers none, so nothing calls it. */
internal fun MediaPickerViewModel.moveSelected(from: Int, to: Int) = Unit

/** The bar's source choice: the camera opens with the slots left (SelectedImagesLambda kind 1). */
internal fun MediaPickerViewModel.onSourceSelected(source: MediaSource) {
    if (source == MediaSource.CAMERA) SelectedImagesLambda(this, 1).invoke(1)
}

/**
 * Reads the next page when the last loaded tile comes into view: the first commit's
 * StoreCollectLambda (its grid reader StateLambda kind 2, its collector LastVisibleObserver kind 0,
 * which launches LoadWithContextLambda). [state] is collectAsState's, a MutableState underneath.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun MediaPickerViewModel.observeScroll(gridState: LazyGridState, state: State<ImagePickerState>, scope: CoroutineScope, context: Context) =
    StoreCollectLambda(gridState, state as MutableState<Boolean>, this, scope, context)(scope)

/**
 * The gallery picker of `core/file` (MediaPickerScreen, RenderLambda) under its first-commit name:
 * the hub's ImagePickerScreen, with the opener's view model when it gives one, and [onSubmit] as the
 * picker's done action. The hub names the third and fourth arguments columns and selectionEnabled.
 */
@androidx.compose.runtime.Composable
fun ViewHelpers.Companion.ImageGalleryPicker(
    images: List<ImageItem>?,
    maxSelection: Int,
    minSelection: Int,
    loadVideo: Boolean,
    viewModel: MediaPickerViewModel?,
    onSubmit: (List<ImageItem>) -> Unit,
) = ImagePickerScreen(images.orEmpty(), maxSelection, minSelection, loadVideo, viewModel ?: org.koin.androidx.compose.koinViewModel(), picker.ImagePickerActions { onSubmit(it) })
