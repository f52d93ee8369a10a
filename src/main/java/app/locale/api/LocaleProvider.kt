package app.locale.api

import app.events2.EventRegistry
import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.LanguageInfo
import com.dortefen.service.api.locale.WBLocale

/**
 * The app's locale: the chosen country and language, and the countries it supports. Listeners
 * registered under LocaleEvent.LOCALE_CHANGED run after each applied change.
 */
interface LocaleProvider : EventRegistry {
    /** The current locale, resolved on the first call. */
    suspend fun loadLocale(): WBLocale

    /** The languages of the current country. */
    suspend fun loadLanguages(): List<LanguageInfo>

    /** Applies a language and/or country (null keeps the current one); null if it failed. */
    suspend fun updateLocale(language: String?, country: String?): WBLocale?

    /** The countries the current locale was resolved against. */
    suspend fun getSupportCountries2(): List<CountryInfo>

    /** Fetches the country list from the backend; null if the fetch failed. */
    suspend fun refreshCountries(): List<CountryInfo>?
}
