/*
 * Serializable locale value that pairs language and country strings with their info objects;
 * supportCountries becomes an empty list when serialized input omits it.
 */
package com.dortefen.service.api.locale

import kotlinx.serialization.Serializable

@Serializable
data class WBLocale(
    val language: String,
    val country: String,
    val languageInfo: LanguageInfo,
    val countryInfo: CountryInfo,
    val supportCountries: List<CountryInfo> = emptyList()
)
