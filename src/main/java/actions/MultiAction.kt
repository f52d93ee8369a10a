package actions

import androidx.lifecycle.viewModelScope
import app.media3.ItemsState
import app.media3.SaveSelectedImagesCoroutine
import kotlinx.coroutines.launch

/**
 * The big-image picker's done click (app/auth/flow/ScreenContent.kt, kind 29): the selection goes
 * back to the opener as `selectedImgs` (SaveSelectedImagesCoroutine). Written from its call.
 */
class MultiAction(private val captured: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val state = captured as ItemsState
        state.viewModelScope.launch { SaveSelectedImagesCoroutine(state)() }
    }
}

/** A click handed on to [onClick] (kinds 6 and 7: the city selector's error retries, SelectorLambda). */
class ClickForwarders(private val kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
