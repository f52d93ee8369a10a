/*
 * Sends an analytics event asynchronously in viewModelScope, with every parameter value
 * stringified.
 */
package login

import app.analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.launch

fun EmailVerificationViewModel.trackEvent(event: String, params: Map<String, Any>? = null) {
        viewModelScope.launch {
            AppServices.analyticsTracker.track(AnalyticsEvent(
                name = event,
                params = params?.mapValues { it.value.toString() }
            ))
        }
    }
