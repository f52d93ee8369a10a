/*
 * Logs a home_category_slide event through StringBuilderHelper when launched as a coroutine,
 * passing null as the second argument.
 */
package app.dispatch9

import app.AppServices
import app.util.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

class CategorySlideTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        StringBuilderHelper.trackEvent("home_category_slide", null, AppServices.settingsStore)
    }
}
