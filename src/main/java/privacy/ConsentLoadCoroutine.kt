package privacy

import kotlinx.coroutines.CoroutineScope
import navigation.launchRoute
import routes.Routes

/**
 * A suspend block for scope.launch. It ignores the given scope and only launches the consent
 * route.
 */
internal class ConsentLoadCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Routes.consent.launchRoute()
    }
}
