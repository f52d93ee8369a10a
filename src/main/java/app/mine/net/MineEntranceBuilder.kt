package app.mine.net

import app.AppServices
import app.site.LocaleLogger
import app.dalradex.flagsByCountry
import com.ok.intl.feature.main.screen.mine.model.MineModel.MineEntranceLocalItems

/**
 * Builds the fixed local entries of the mine page. The country and language entries depend on the
 * current locale.
 */
class MineEntranceBuilder {

    /**
     * 构建本地入口列表（依赖当前的 locale）。
     */
    suspend fun buildEntranceItems(): List<MineEntranceLocalItems> {
        // Read once, so the country and language entries describe the same locale.
        val currentLocale = AppServices.featureToggles.currentLocale()
        AppServices.cityNavigator.log("MineViewModel", null, LocaleLogger(currentLocale))
        // List order is display order. Each entry is told apart by its key string. The divider
        // flags split the list into groups.
        return listOf(
            MineEntranceLocalItems(
                viewType = "type_entrance_simple",
                key = "accountSettings",
                iconRes = R.drawable.ic_settings_todatects,
                titleRes = R.string.mine_account_and_security
            ),
            MineEntranceLocalItems(
                viewType = "type_entrance_simple",
                key = "country",
                iconRes = R.drawable.ic_settings_country,
                titleRes = R.string.common_country_and_region,
                extra = currentLocale.country,
                countryIcon = currentLocale.countryInfo.icon,
                countryIconRes = flagsByCountry[currentLocale.country]
            ),
            MineEntranceLocalItems(
                viewType = "type_entrance_simple",
                key = "language",
                iconRes = R.drawable.ic_settings_language,
                titleRes = R.string.common_language,
                extra = currentLocale.languageInfo.name,
                showHalfStartLine = true
            ),
            MineEntranceLocalItems(
                viewType = "type_entrance_simple",
                key = "privacy",
                iconRes = R.drawable.ic_settings_privacy_senk,
                titleRes = R.string.mine_privacy_policy
            ),
            MineEntranceLocalItems(
                viewType = "type_entrance_simple",
                key = "terms",
                iconRes = R.drawable.ic_settings_user_agreement,
                titleRes = R.string.mine_user_agreement,
                showHalfEndLine = true
            ),
            MineEntranceLocalItems(
                viewType = "type_entrance_simple",
                key = "support",
                iconRes = R.drawable.ic_settings_service,
                titleRes = R.string.mine_customer_service,
                showHalfEndLine = true
            )
        )
    }

}
