/*
 * Opens the map detail page route through the shared resource provider.
 */
package app.mapcard

import app.AppServices

class OpenMapDetailPageCoroutine {

    suspend fun run() {

        AppServices.resourceProvider.open(
            "core/mapDetailPage"
        )
    }
}
