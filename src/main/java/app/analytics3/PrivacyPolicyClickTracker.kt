/*
 * Reports acc_privacy_policy_click with no parameters by passing the event name and settingsStore
 * to StringBuilderHelper.trackEvent.
 */
package app.analytics3

import app.AppServices
import app.tracking.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

class PrivacyPolicyClickTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StringBuilderHelper.trackEvent("acc_privacy_policy_click", null, AppServices.settingsStore)
    }
}
