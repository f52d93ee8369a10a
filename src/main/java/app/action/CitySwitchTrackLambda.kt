package app.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns at once; the click event is sent in a child coroutine of this scope.
 */
internal fun CoroutineScope.trackCitySwitch(type: String) {
    launch {
        clickCitySwitch(type)
    }
}

/** The block NavigateAction launches to track [type]; the lowered constructor's continuation goes unused. */
internal class CitySwitchTrackLambda(private val type: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.trackCitySwitch(type)
}
