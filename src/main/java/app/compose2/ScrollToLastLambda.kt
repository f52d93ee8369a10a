/*
 * Animates the lazy list to the list's last index, returning early when it is empty because
 * lastIndex would then be -1.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToLastLambda(
    private val items: List<Any>,
    private val state: LazyListState,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (items.isEmpty()) return

        state.animateScrollToItem(items.lastIndex)
    }
}
