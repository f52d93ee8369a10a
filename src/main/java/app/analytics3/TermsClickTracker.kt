/*
 * Sends the acc_terms_conditions_click tracking event with the settings store; the coroutine scope
 * argument goes unused.
 */
package app.analytics3

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import tracking.StringBuilderHelper

// 点击「使用协议」
class TermsClickTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        StringBuilderHelper.track("acc_terms_conditions_click", null, AppServices.settingsStore)
    }
}
