/*
 * Opens the "core/settings" resource through the shared resource provider.
 */
package app.mine.net

import app.AppServices

suspend fun fetchSettingsRouteCoroutine() {
    AppServices.resourceProvider.open("core/settings")
}
