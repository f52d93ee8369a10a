package app.map3

import app.AppServices
import app.notify.CoroutineScope
import app.util5.ReactUtils
import kotlin.coroutines.Continuation

// 地图界面: 初始化
class MapPageInitAction: suspend (CoroutineScope) -> Unit {
    /** As DeferredCall launches it (the lowered form's arity and continuation). */
    @Suppress("UNUSED_PARAMETER") constructor(arity: Int, completion: Continuation<*>?)

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; the dispatch uses the shared resource provider.
        ReactUtils.dispatchAction(AppServices.resourceProvider)
    }
}
