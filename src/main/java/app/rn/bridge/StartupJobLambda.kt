/*
 * Navigates back through the resource provider with explicit enter and exit transitions.
 */
package app.rn.bridge

import app.AppServices
import app.util5.ReactUtils

class StartupJobLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The exit transition is read before the enter one.
        val exitTransition = e0.b()
        val enterTransition = e0.a()
        ReactUtils.navigateBack(
            AppServices.resourceProvider,
            enterTransition = enterTransition,
            exitTransition = exitTransition
        )
    }
}
