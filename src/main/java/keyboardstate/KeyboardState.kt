package keyboardstate

import androidx.compose.ui.unit.Dp

/** The soft keyboard as a screen follows it (app/map2/LocationPickerActions kind 3 reports it from the IME height). */
sealed interface KeyboardState {
    data class Visible(val height: Dp) : KeyboardState

    object Hidden : KeyboardState
}
