/*
 * Chooses the app's country and language and applies them when they differ from the current
 * locale. It takes the first app-level locale or the default locale, reads the cached country
 * list, picks a country based on two persisted flags held by the manager, picks a language within
 * that country, and then asks the manager to set the locale.
 */
package app.locale2

import androidx.appcompat.app.AppCompatDelegate
import app.AppServices
import info.LocaleInfoResolver
import app.dispatch.DispatchType
import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.WBLocale
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class ResolveLocaleLambda(private val manager: WBLocaleManager) {

    suspend operator fun invoke(scope: CoroutineScope): WBLocale {
        val systemLocale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
        val countryCode = systemLocale.country
        val languageCode = systemLocale.language

        // A null or empty list becomes a single unknown country, so first() below cannot throw.
        val availableCountries = manager.countryRepository.value.getCachedLocales()
                ?.takeIf(List<CountryInfo>::isNotEmpty) ?: listOf(LocaleInfoResolver.UNKNOWN_COUNTRY)

        val proteusCountryInfo: CountryInfo
        // The startup flag is cleared both in memory and in the product store, then the country is
        // matched to the system country code, falling back to the first available.
        if (manager.languageSource.value.loadStartupSettings()) {
            manager.languageSource.value.cachedValue = false
            AppServices.settings.provideStore(DispatchType.PRODUCT, null).setBoolean("LOCALE_STARTUP_SETTINGS_KEY", false)
            proteusCountryInfo =
                    LocaleInfoResolver.queryByCode(countryCode, availableCountries) ?: availableCountries.first()
        } else {
            // If the manual-update flag is set, the system country is matched; otherwise the flag
            // is set and the first country is taken without matching.
            if (manager.localeUpdater.value.loadManualUpdate()) {
                proteusCountryInfo =
                        LocaleInfoResolver.queryByCode(countryCode, availableCountries) ?: availableCountries.first()
            } else {
                manager.localeUpdater.value.cachedValue = true
                AppServices.settings.provideStore(DispatchType.PRODUCT, null).setBoolean("LOCALE_MANUAL_UPDATE_KEY", true)
                proteusCountryInfo = availableCountries.first()
            }
        }

        // The language falls back from a match in the chosen country, to that country's first
        // language, to the unknown language.
        val proteusLanguageInfo = LocaleInfoResolver.queryLanguage(languageCode, proteusCountryInfo) ?: proteusCountryInfo.languages.firstOrNull()
        ?: LocaleInfoResolver.UNKNOWN_LANGUAGE


        val proteusLocale = WBLocale(proteusLanguageInfo.language, proteusCountryInfo.code, proteusLanguageInfo, proteusCountryInfo, availableCountries)
        // 如果一致 表示当前系统的设置与用户 app 设置一致 不需要重新设置
        if (systemLocale.language == proteusLocale.language
                && systemLocale.country == proteusLocale.country
        ) {
            return proteusLocale
        }

        val language = proteusLocale.language
        val country = proteusLocale.country
        AppServices.logger.debug("WBLocaleManager", null) { "setAppLocale:$language $country" }

        // 设置 app 语言并等待生效后的 Locale
        val locale = manager.setLocale(country, language)

        // A null or differing result is only logged; the chosen locale is returned either way.
        if (locale == null || locale.language != proteusLocale.language || locale.country != proteusLocale.country) {
            AppServices.logger.log("Locale", "WBLocaleManager.setLocale error", null, null)
        }
        return proteusLocale
    }
}
