package app.connect

import app.home.HomeTabsViewModel
import kotlinx.coroutines.CoroutineScope

class ServerConnectLambda(
    private val loader: HomeTabsViewModel,
    private val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is unused; only the tab switch runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loader.selectTab(pageIndex)
    }
}
