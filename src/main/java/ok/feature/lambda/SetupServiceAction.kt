/*
 * Marks the shared REST client as logged in; takes no input.
 */
package ok.feature.lambda

import app.AppServices

suspend fun setupServiceAction() {
    AppServices.restClient.setLoggedIn(true)
}
