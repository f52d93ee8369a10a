/*
 * Opens a fixed okmain deep link flagged needLogin=true through the shared resource provider,
 * passing explicit enter and exit transitions.
 */
package app.mine.net

import app.AppServices
import app.util5.openUrl
import nav.params.TransitionOptions
import transitions.enterTransition
import transitions.exitTransition

suspend fun openMyPostRouteCoroutine() {
    AppServices.resourceProvider.openUrl(
        "okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%2C%22params%22%3A%7B%22initRoute%22%3A%22MyPost%22%7D%7D&needLogin=true",
        TransitionOptions(enterTransition = enterTransition(), exitTransition = exitTransition())
    )
}
