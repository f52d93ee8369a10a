/*
 * Opens the map detail page route with the imported openPage extension.
 */
package app.mapcard

import app.AppServices
import app.util5.openPage

class OpenMapDetailPageTaskCoroutine {

    suspend fun run() {

        AppServices.resourceProvider.openPage(
            "core/mapDetailPage"
        )
    }
}
