package app.mapcard

import app.AppServices
import app.util5.navigate

class OpenMapNavigationCoroutine {

    suspend fun run() {

        // No arguments are passed, so navigate() alone chooses the destination.
        AppServices.resourceProvider.navigate()
    }
}
