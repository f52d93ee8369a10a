package keyboard

import keyboardstate.KeyboardState

/** Where the soft keyboard's shown/hidden changes go (app/map2/LocationPickerActions kind 3). */
fun interface KeyboardEvents {
    fun dispatch(state: KeyboardState)
}
