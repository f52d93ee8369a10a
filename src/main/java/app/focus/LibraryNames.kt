package app.focus

import androidx.compose.ui.focus.FocusManager

// Compose UI focus calls under the names the app's files use.

object FocusActions {
    /** FocusManager.clearFocus() (not forced). */
    @JvmStatic
    fun clear(focusManager: FocusManager) = focusManager.clearFocus()
}

/** Shows the soft keyboard for [view] (kind 3, posted once the view has window focus). */
class ViewRunnable(val view: android.view.View, val kind: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .showSoftInput(view, 0)
    }
}

typealias FocusStatus = androidx.compose.ui.focus.FocusState
