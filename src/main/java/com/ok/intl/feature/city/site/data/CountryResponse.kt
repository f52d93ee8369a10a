/*
 * Models a serializable country reply carrying a code, a message and optional country info.
 */
package com.ok.intl.feature.city.site.data

import com.dortefen.service.api.locale.CountryInfo
import kotlinx.serialization.Serializable

/**
 * Because data defaults to null, replies that omit it still deserialize.
 */
@Serializable
data class CountryResponse(
    val responseCode: Int,
    val responseMsg: String,
    val data: CountryInfo? = null
)
