/*
 * Navigates to the route given at construction through ReactUtils.navigateWithOptions, with enter
 * and exit transitions that RequestFactory builds on each call.
 */
package app.mine.net

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope
import nav.params.TransitionOptions
import transition.RequestFactory

internal class OpenLoginDialogLambda(private val route: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReactUtils.navigateWithOptions(
            AppServices.resourceProvider, route, TransitionOptions(
                enterAnim = RequestFactory.enterTransition(), exitAnim = RequestFactory.exitTransition()
            )
        )
    }
}
