package com.dortefen.service.api.locale

import kotlinx.serialization.Serializable

/**
 * One language a country offers, as the country list returns it. Every field has a default, so a
 * missing field decodes to an empty string.
 */
@Serializable
data class LanguageInfo(
    val language: String = "",
    val name: String = "",
    val country: String = "",
    val countryName: String = ""
)
