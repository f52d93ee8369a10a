/*
 * Watches a lazy list's scroll state and, whenever scrolling starts, hides the software keyboard
 * and clears focus.
 */
package app.location

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class HistoryCollectLambda(
    private val listState: LazyListState,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the value changes, so this reacts once per scroll start,
        // and the collect suspends until the calling coroutine is cancelled.
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    }

}
