/*
 * Calls ReactUtils.refreshAction with the app resource provider unless commonParams exists and its
 * retryRequired is false; a missing commonParams counts as required.
 */
package login.flow

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope
import network.SerializableRoute

class LoginRetryAction(private val holder: SerializableRoute) {
    suspend fun run(scope: CoroutineScope) {
        if (holder.commonParams?.retryRequired ?: true) {
            ReactUtils.refreshAction(AppServices.resourceProvider)
        }
    }
}
