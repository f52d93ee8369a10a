package app.action

import app.AppServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 城市切换初始化
 */
internal suspend fun CoroutineScope.initCitySwitch() {
    // Logs under the CitySwitchViewModel tag before the city refresh starts.
    AppServices.cityNavigator.debug("CitySwitchViewModel", null) { "init" }

    // 触发城市列表缓存和刷新
    AppServices.cityApi.loadCities()
}

/** The block NavigateAction launches to start the switch; the lowered constructor's arity and continuation go unused. */
internal class CitySwitchInitLambda(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.initCitySwitch()
}
