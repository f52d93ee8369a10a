/*
 * Decodes a locale response; every field has a default, so missing JSON keys give a code of 0 or
 * null.
 */
package com.ok.intl.feature.main.screen.mine.country.data

import com.dortefen.service.api.locale.WBLocale
import kotlinx.serialization.Serializable

@Serializable
data class LocaleDataResponse(
    val responseCode: Int? = 0,
    val responseMsg: String? = null,
    val data: List<WBLocale>? = null
)
