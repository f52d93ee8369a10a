/*
 * Passes the constructor key to deepLinkRouter's showMessage on each invocation; the scope
 * argument is not used.
 */
package favorite

import app.AppServices
import kotlinx.coroutines.CoroutineScope

class SubmitStringAction(
    private val key: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val notifier = AppServices.deepLinkRouter
        // Shows the key as a message.
        notifier.showMessage(key)
    }
}
