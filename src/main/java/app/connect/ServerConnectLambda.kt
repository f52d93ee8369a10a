package app.connect

import app.home.HomeTabsViewModel
import kotlinx.coroutines.CoroutineScope

class ServerConnectLambda(
    private val loader: HomeTabsViewModel,
    private val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /** As app/dispatch5/LambdaDispatcher kind 17 builds it (the lowered lambda's completion, unused). */
    constructor(loader: HomeTabsViewModel, pageIndex: Int, completion: Any?) : this(loader, pageIndex)

    /**
     * The given scope is unused; only the tab switch runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loader.selectTab(pageIndex)
    }
}
