package favorite

import app.AppServices
import kotlinx.coroutines.CoroutineScope

class SubmitStringAction(
    private val key: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val notifier = AppServices.deepLinkRouter
        // Forwards the key to the deep link router's notify.
        notifier.notify(key)
    }
}
