/*
 * Clears the reset flag, then jumps the pager to index without animating.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

private suspend fun ResetPageTask(pagerState: PagerState, index: Int, toReset: MutableState<Boolean>) {
    toReset.value = false
    pagerState.scrollToPage(index)
}
