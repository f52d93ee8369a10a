package app.ui2

import androidx.compose.runtime.MutableState
import pager.PagerActions
import pager.PagerState

private suspend fun ResetPageTask(pagerState: PagerState, index: Int, toReset: MutableState<Boolean>) {
    // Cleared before scrolling, so a cancelled scroll still leaves it false.
    toReset.value = false
    PagerActions.scrollToPage(pagerState, index)
}
