package app.media3

import app.AppServices
import app.util5.ReactUtils

internal class PostMapCoroutine(
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() {
        // Forwards the map unchanged as form data.
        ReactUtils.sendEvent(AppServices.resourceProvider, params, null, null)
    }
}
