/*
 * Carries one country's locale, phone, currency, domain and language settings as a serializable
 * record.
 */
package com.dortefen.service.api.locale

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional and fills absent ones with
 * that default.
 */
@Serializable
data class CountryInfo(
    val id: Int = 0,
    val code: String = "",
    val name: String = "",
    val busId: Int = 0,
    val language: String = "",
    val languageName: String = "",
    val areaCode: String = "",
    val phoneLength: Int = 0,
    val timeZone: String = "",
    val currency: String = "",
    val currencyInfo: Currency = Currency(),
    val domain: String = "",
    val seoDomain: String = "",
    val icon: String = "",
    val protocolAcceptanceType: Int = 0,
    val languages: List<LanguageInfo> = emptyList()
)
