package focusutil

// Compose UI focus calls under the names the app's files use.

/** FocusManager.clearFocus(): the focused field lets go (app/map2/LocationPickerActions kind 3). */
fun releaseFocus(target: focus.FocusTarget) = target.clearFocus()
