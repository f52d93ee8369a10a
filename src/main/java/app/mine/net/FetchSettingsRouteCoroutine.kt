package app.mine.net

import app.AppServices
import app.util5.openRoute

suspend fun fetchSettingsRouteCoroutine() {
    // Always opens the same fixed route; there is no input to check.
    AppServices.resourceProvider.openRoute("core/settings")
}
