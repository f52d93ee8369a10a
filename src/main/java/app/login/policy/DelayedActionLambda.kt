/*
 * Forwards the stored mode to AppServices.deepLinkRouter.v when execute runs.
 */
package app.login.policy

import app.AppServices

class DelayedActionLambda(private val mode: Int) {
    suspend fun execute() {
        AppServices.deepLinkRouter.v(mode)
    }
}
