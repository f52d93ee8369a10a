/*
 * Records a city_switch_click analytics event through the settings store, carrying the pressed
 * button type as btn_type.
 */
package app.action

import app.AppServices
import app.analytics.AnalyticsEvent

/**
 * 城市选择页面按钮点击埋点
 */
internal suspend fun clickCitySwitch(buttonType: String) {
    AppServices.settingsStore.track(
        event = AnalyticsEvent(
            name = "city_switch_click",
            params = mutableMapOf("btn_type" to buttonType)
        )
    )
}
