/*
 * Keeps the app's current language and country and changes them through AppCompat's application
 * locales. The first call to loadLocale starts one async load, and its result is cached in
 * currentLocale. updateLocale works out the target from cached countries, records that a manual
 * update happened and calls setLocale. setLocale waits on LocaleHooks until the new locale is
 * delivered. Only a confirmed locale replaces the cache and dispatches LOCALE_CHANGED.
 * refreshCountries swaps in a fetched country list on the cached locale.
 */
package app.locale2

import app.dispatch.DispatchType
import locale.LocaleEvent
import app.locale.api.LocaleProvider
import info.LocaleInfoResolver
import app.locale.settings.ManualUpdateSetting
import app.AppServices
import localehooks.LocaleHooks
import app.events2.EventEmitter
import app.locale.LocaleChangeAction
import app.locale.settings.StartupSetting
import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.WBLocale
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred

class WBLocaleManager(val application: Application) : EventEmitter(), LocaleProvider {
    private companion object {
        /**
         * Key under which the manual-update flag is stored as true in the PRODUCT settings store.
         */
        private const val LOCALE_MANUAL_UPDATE_KEY = "LOCALE_MANUAL_UPDATE_KEY"
    }

    /**
     * Null until the first loadLocale; after that, updateLocale and refreshCountries replace it.
     */
    private var currentLocale: WBLocale? = null
    internal val languageSource = lazy {
        StartupSetting()
    }
    internal val localeUpdater = lazy {
        ManualUpdateSetting()
    }
    internal val countryRepository = lazy {
        LocaleRepository(application)
    }

    private val localeManager = lazy {
        // Access through lazy starts loadAsync once, so all callers await the same deferred.
        LocaleManager(this).loadAsync()
    }

    override suspend fun loadLocale(): WBLocale {
        // Callers that arrive before the first load finishes all await that one deferred.
        return currentLocale ?: localeManager.value.await().also {
            currentLocale = it
        }
    }

    override suspend fun loadLanguages() = loadLocale().countryInfo.languages

    override suspend fun updateLocale(language: String?, country: String?): WBLocale? {
        AppServices.cityNavigator.debug(
                "WBLocaleManager",
                null,
                { "update language = $language country = $country" })
        val oldLocale = loadLocale()
        val nextLanguage = language ?: oldLocale.language
        val nextCountry = country ?: oldLocale.country
        if (nextLanguage == oldLocale.language && nextCountry == oldLocale.country) {
            // no changed
        }
        // An empty cached list counts as null, so the old locale is kept.
        val countries = countryRepository.value.getCachedLocales()?.let {
            if (it.isNotEmpty()) it else null
        }
        val countryInfo = LocaleInfoResolver.queryByCode(nextCountry, countries)
        val languageInfo = LocaleInfoResolver.queryLanguage(nextLanguage, countryInfo)
        // If the country list, country info or language info is missing, the old locale is used,
        // and the method returns it at the equality check below.
        val nextLocale = if (countries != null && countryInfo != null && languageInfo != null) {
            WBLocale(nextLanguage, nextCountry, languageInfo, countryInfo, countries)
        } else {
            oldLocale
        }

        // The manual-update flag is saved before the no-change return, so a call that changes
        // nothing still sets it.
        localeUpdater.value.run {
            if (!loadManualUpdate()) {
                cachedValue = true
                AppServices.settings.provideStore(DispatchType.PRODUCT, null)
                        .setBoolean(LOCALE_MANUAL_UPDATE_KEY, true)
            }
        }

        // An unchanged language and country never reach AppCompat or dispatch an event.
        if (nextLocale.language == oldLocale.language
                && nextLocale.country == oldLocale.country) {
            return oldLocale
        }

        val locale = setLocale(nextLocale.country, nextLocale.language)
        // Returns null if the delivered locale differs from the target; the cache and listeners
        // are left as they were.
        if (locale == null || locale.language != nextLocale.language || locale.country != nextLocale.country) {
            return null
        }
        AppServices.cityNavigator.debug(
                "WBLocaleManager",
                null,
                { "after setLocale: $locale" })
        // The cache is set before dispatch, so listeners that call loadLocale see the new locale.
        currentLocale = nextLocale
        dispatch(LocaleEvent.LOCALE_CHANGED, emptyMap())

        return nextLocale
    }


    override suspend fun getSupportCountries2() = loadLocale().supportCountries

    /**
     * A null fetch returns null and leaves the cache as it is; loadLocale ensures a locale exists
     * before it is copied.
     */
    override suspend fun refreshCountries(): List<CountryInfo>? {
        return countryRepository.value.let {
            it.fetchLocales()?.also { countries ->
                currentLocale = loadLocale().run {
                    copy(supportCountries = countries)
                }
            }
        }
    }

    internal suspend fun setLocale(country: String, language: String): Locale? {
        AppServices.cityNavigator.debug(
                "WBLocaleManager",
                null,
                { "setLocale country = $country language = $language" })
        // A fresh deferred and listener are installed before setApplicationLocales, so a locale
        // applied during that call is not missed. Only the awaited locale runs the change action.
        LocaleHooks.deferred = CompletableDeferred()
        // The change action runs only for the exact language and country pair; other locales are
        // ignored.
        LocaleHooks.listener = { activity: Activity, locale: Locale ->
            if (locale.language == language && locale.country == country) {
                LocaleChangeAction(language, country, 1).invoke(activity, locale)
            }
        }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(Locale(language, country)))
        // suspends until the applied locale is delivered
        return LocaleHooks.deferred?.await()
    }

}
