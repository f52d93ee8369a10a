package app.map2

import network.ActionRouteHolder
import app.compose.routes.dispatch
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that dispatches the location route with no parameters each time it runs.
 */
internal fun fetchMine(): suspend CoroutineScope.() -> Unit = {
    val route = ActionRouteHolder.locationRoute
    route.dispatch()
}
