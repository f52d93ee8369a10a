/*
 * Publishes an AnalyticsEvent built from the name and optional data through
 * AppServices.settingsStore.
 */
package app.cityselect

import analytics.AnalyticsEvent
import app.AppServices

class PublishEventLambda(private val name: String, private val data: Map<String, Any>?) {
    suspend operator fun invoke() {
        AppServices.settingsStore.publish(AnalyticsEvent(name, data))
    }
}
