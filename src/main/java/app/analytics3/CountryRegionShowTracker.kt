/*
 * Reports acc_country_region_show with no parameters by passing the event name and settingsStore
 * to StringBuilderHelper.trackEvent.
 */
package app.analytics3

import app.AppServices
import app.tracking.StringBuilderHelper
import kotlinx.coroutines.CoroutineScope

class CountryRegionShowTracker : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StringBuilderHelper.trackEvent("acc_country_region_show", null, AppServices.settingsStore)
    }
}
