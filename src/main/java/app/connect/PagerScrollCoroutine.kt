package app.connect

import J0.e0_2
import Mk.G_2
import app.home.MainCurrentPage

// Scrolls the pager to the currently selected page.
class PagerScrollCoroutine(@JvmField val pagerState: q0.d_2,
                           @JvmField val currentPage: e0_2<MainCurrentPage>) : suspend (G_2) -> Unit {
    /**
     * Reads currentPage once when the coroutine runs, so a later page change needs a new launch.
     */
    override suspend fun invoke(scope: G_2) {
        q0.G_2.s(pagerState, currentPage.value.index)
    }
}
