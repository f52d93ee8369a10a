package app.action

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
