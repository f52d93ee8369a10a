package app.focus

import androidx.compose.ui.focus.FocusManager

// Compose UI focus calls under the names the app's files use.

object FocusActions {
    /** FocusManager.clearFocus() (not forced). */
    @JvmStatic
    fun clear(focusManager: FocusManager) = focusManager.clearFocus()
}
