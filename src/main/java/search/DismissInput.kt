package search

import focus.FocusTarget
import input.KeyboardHandle

/**
 * Once a search result is picked (app/map2/LocationPickerActions kind 0): the search field lets go
 * of focus and the soft keyboard closes.
 */
fun dismissInput(owner: Any?, focus: FocusTarget, keyboard: KeyboardHandle?) {
    focus.clearFocus()
    keyboard?.hide()
}
