/*
 * Sends one region_confirm_btn_click analytics event through the settings store, pairing the
 * country name of the current locale with the country name of the item being switched to, under
 * the keys current_region and Switch_region.
 */
package app.chat.dialog

import app.analytics.AnalyticsEvent
import app.AppServices
import app.locale3.CountryItem
import com.dortefen.service.api.locale.WBLocale

/**
 * 上报 region_confirm_btn_click，带当前地区和切换的地区
 *
 * @param locale
 * @param countryItem
 */
class RegionConfirmTracker(
    private val locale: WBLocale,
    private val countryItem: CountryItem
) {
    suspend fun run() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                name = "region_confirm_btn_click",
                params = mapOf(
                    "current_region" to locale.countryInfo.name,
                    "Switch_region" to countryItem.countryInfo.name
                )
            )
        )
    }
}
