package app.mapcard

import app.AppServices
import app.util5.openPage

/**
 * Opens the same page path as OpenMapDetailPageTaskCoroutine; keep both in sync.
 */
class OpenMapDetailPageCoroutine {

    suspend fun run() {

        AppServices.resourceProvider.openPage(
            "core/mapDetailPage"
        )
    }
}
