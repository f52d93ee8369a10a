/*
 * Holds a serialized locale reply: a status code, a message and an optional list of country
 * records.
 */
package com.ok.intl.service.impl.locale.datasource

import com.dortefen.service.api.locale.CountryInfo
import kotlinx.serialization.Serializable

@Serializable
data class LocaleDataResponse(
    val responseCode: Int? = 0,
    val responseMsg: String? = null,
    val data: List<CountryInfo>? = null
)
