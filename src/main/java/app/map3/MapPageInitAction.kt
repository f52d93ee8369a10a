package app.map3

import app.AppServices
import app.notify.CoroutineScope
import app.util5.ReactUtils

// 地图界面: 初始化
class MapPageInitAction: suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; the dispatch uses the shared resource provider.
        ReactUtils.dispatchAction(AppServices.resourceProvider)
    }
}
