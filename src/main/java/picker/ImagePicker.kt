package picker

import app.gallery.ImageItem

// The hub's picker screen (app/ui/util/ViewHelpers.kt ImagePickerScreen) under the names it uses:
// its view model and state are the first commit's media picker's.

typealias ImagePickerViewModel = app.media3.MediaPickerViewModel
typealias PickerState = app.media3.ImagePickerState

/** What the picker's opener does with the finished selection. */
fun interface ImagePickerActions {
    fun onDone(selected: List<ImageItem>)
}
