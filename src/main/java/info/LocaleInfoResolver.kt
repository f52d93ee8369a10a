package info

import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.LanguageInfo
import kotlinx.serialization.json.Json

/**
 * Looks countries and languages up in the country list, and decodes that list.
 */
object LocaleInfoResolver {
    /** Decodes the country list; fields the app does not know are skipped. */
    val json = Json { ignoreUnknownKeys = true }

    /** Stands in for the country list when neither cache nor asset has one. */
    val UNKNOWN_COUNTRY = CountryInfo()

    /** Stands in when a country lists no language. */
    val UNKNOWN_LANGUAGE = LanguageInfo()

    /** The country whose code is [code], ignoring case; null if absent or [countries] is null. */
    fun queryByCode(code: String, countries: List<CountryInfo>?): CountryInfo? =
        countries?.find { it.code.equals(code, ignoreCase = true) }

    /** The language of [country] whose code is [language], ignoring case; null if absent. */
    fun queryLanguage(language: String, country: CountryInfo?): LanguageInfo? =
        country?.languages?.find { it.language.equals(language, ignoreCase = true) }
}
