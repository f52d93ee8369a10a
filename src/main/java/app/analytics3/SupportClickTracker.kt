/*
 * Sends the acc_support_click tracking event with the settings store; the coroutine scope argument
 * goes unused.
 */
package app.analytics3

import app.AppServices
import kotlinx.coroutines.CoroutineScope
import tracking.StringBuilderHelper

// 客服入口点击
class SupportClickTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        StringBuilderHelper.track("acc_support_click", null, AppServices.settingsStore)
    }
}
