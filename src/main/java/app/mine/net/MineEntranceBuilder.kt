/*
 * Builds the fixed, ordered list of seven entry rows shown on the mine page. Only the country and
 * language rows depend on data: they are filled from the locale loaded at the moment of the call.
 * A new list is made on each call, so calling it again after a locale switch yields the updated
 * country, flag icon and language name. The loaded locale is also logged before the list is built.
 */
package app.mine.net

import app.AppServices
import com.ok.intl.R
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems

class MineEntranceBuilder {

    /**
     * 构建本地入口列表（依赖当前的 locale）。
     */
    suspend fun buildEntranceItems(): List<MineEntranceLocalItems> {
        // Read on every call rather than kept, which is what lets a refresh pick up a changed
        // locale.
        val currentLocale = AppServices.featureToggles.loadLocale()
        // Logs the locale just loaded under the MineViewModel tag; the 2 is passed to LocaleLogger
        // unchanged.
        AppServices.cityNavigator.log("MineViewModel", null, app.site.LocaleLogger(currentLocale, 2))
        // List order is display order and each id names its row; showLine is set only on the
        // language, terms and support rows, the rest keep the default, and the account and
        // settings rows share one icon.
        return listOf(
            MineEntranceLocalItems(
                type = "type_entrance_simple",
                id = "accountSettings",
                iconRes = R.drawable.ic_settings_todatects,
                titleRes = R.string.mine_account_and_security
            ),
            MineEntranceLocalItems(
                type = "type_entrance_simple",
                id = "country",
                iconRes = R.drawable.ic_settings_country,
                titleRes = R.string.common_country_and_region,
                value = currentLocale.country,
                rightIcon = currentLocale.countryInfo.icon
            ),
            MineEntranceLocalItems(
                type = "type_entrance_simple",
                id = "language",
                iconRes = R.drawable.ic_settings_language,
                titleRes = R.string.common_language,
                value = currentLocale.languageInfo.name,
                showLine = true
            ),
            MineEntranceLocalItems(
                type = "type_entrance_simple",
                id = "privacy",
                iconRes = R.drawable.ic_settings_privacy_senk,
                titleRes = R.string.mine_privacy_policy
            ),
            MineEntranceLocalItems(
                type = "type_entrance_simple",
                id = "terms",
                iconRes = R.drawable.ic_settings_user_agreement,
                titleRes = R.string.mine_user_agreement,
                showLine = true
            ),
            MineEntranceLocalItems(
                type = "type_entrance_simple",
                id = "support",
                iconRes = R.drawable.ic_settings_service,
                titleRes = R.string.mine_customer_service,
                showLine = true
            ),
            // The settings page (core/settings, fetchSettingsRouteCoroutine), last so that the
            // settings page's list (the others) keeps the same indexes.
            MineEntranceLocalItems(
                type = "type_entrance_simple",
                id = "settings",
                iconRes = R.drawable.ic_settings_todatects,
                titleRes = R.string.mine_settings
            )
        )
    }

}
