/*
 * Tracks a login_policy_click event with the policy type, then passes ReactUtils.u a "core/common"
 * target with the title and a URL derived from that type.
 */
package app.login.policy

import app.AppServices
import app.analytics.AnalyticsEvent
import app.util5.ReactUtils

class PolicyClickLambda(private val policyType: String, private val title: String) {
    suspend fun click() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "login_policy_click",
                hashMapOf("policy_type" to policyType)
            )
        )
        ReactUtils.u(
            AppServices.resourceProvider,
            "core/common",
            hashMapOf(
                "url" to policyType.replace("policy/terms", "native/terms").let {
                    it.replace("policy/privacy", "native/privacy")
                },
                "title" to title
            )
        )
    }
}
