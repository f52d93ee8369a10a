package app.map2

import app.AppServices
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that goes back through the router with no result each time it runs.
 */
internal fun fetchMine(): suspend CoroutineScope.() -> Unit = {
    val route = AppServices.router
    route.submit()
}
