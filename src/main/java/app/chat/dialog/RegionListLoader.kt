/*
 * Fills the view model's country list in two passes and then logs a list view. The selection is
 * cleared, the full supported list is shown first, and a refreshed list replaces it only when that
 * call returns something. Both passes mark the current locale's country as selected, and the event
 * reports that country's name.
 */
package app.chat.dialog

import app.analytics.AnalyticsEvent
import android.content.Context
import app.AppServices
import com.dortefen.service.api.locale.WBLocale

/**
 * 刷新地区列表：
 * 1.先用全部国家列表刷新
 * 2.再用当前地区的国家列表刷新（列表非空时）
 * 3.上报 region_list_show
 */
class RegionListLoader(private val viewModel: CountryViewModel, private val context: Context) {
    suspend fun run() {
        val repository = viewModel.repository
        viewModel.selectedItem = null
        val localeService = AppServices.siteDataSource
        val requestCountries = localeService.getSupportCountries2()
        val locale: WBLocale = localeService.loadLocale()
        val dialCode = locale.country
        var models = viewModel.pairCountriesWithLanguages(requestCountries)
        viewModel.countryModel.value =
            repository.createCountrySelection(context, dialCode, models)
        // The index is recomputed after each publish so that it matches the list just set.
        viewModel.refreshSelectedIndex()
        // 刷新当前地区列表
        val requestLocalCountries = localeService.refreshCountries()
        // A null or empty refresh keeps the first list on screen instead of clearing it.
        if (requestLocalCountries != null && requestLocalCountries.isNotEmpty()) {
            models = viewModel.pairCountriesWithLanguages(requestLocalCountries)
            viewModel.countryModel.value =
                repository.createCountrySelection(context, dialCode, models)
            viewModel.refreshSelectedIndex()
        }

        AppServices.settingsStore.track(
            AnalyticsEvent(
                name = "region_list_show",
                params = mapOf("current_region" to locale.countryInfo.name)
            )
        )
    }
}
