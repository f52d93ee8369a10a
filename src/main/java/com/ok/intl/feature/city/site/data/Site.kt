/*
 * Serializable pairing of an optional country and language; both default to null when absent.
 */
package com.ok.intl.feature.city.site.data

import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.LanguageInfo
import kotlinx.serialization.Serializable

@Serializable
data class Site(
    val countryInfo: CountryInfo? = null,
    val language: LanguageInfo? = null,
)
