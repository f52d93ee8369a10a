/*
 * Records a city_switch_show analytics event with an empty parameter map through the settings
 * store.
 */
package app.action

import app.AppServices
import app.analytics.AnalyticsEvent

/**
 * 尝试唤起城市选择页埋点
 */
internal suspend fun showCitySwitch() {
    AppServices.settingsStore.track(
        event = AnalyticsEvent(
            name = "city_switch_show",
            params = mutableMapOf()
        )
    )
}
