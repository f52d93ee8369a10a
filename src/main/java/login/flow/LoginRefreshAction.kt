/*
 * Calls ReactUtils.refreshAction with the app resource provider unless commonParams exists and its
 * refreshRequired is false; a missing commonParams counts as required.
 */
package login.flow

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope
import network.SerializableRoute

class LoginRefreshAction(private val holder: SerializableRoute) {
    suspend fun run(scope: CoroutineScope) {
        if (holder.commonParams?.refreshRequired ?: true) {
            ReactUtils.refreshAction(AppServices.resourceProvider)
        }
    }
}
