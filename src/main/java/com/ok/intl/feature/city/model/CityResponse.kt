/*
 * Decoded response with a code, a message and a CityApiBean list; no field has a default, so each
 * key must be present.
 */
package com.ok.intl.feature.city.model

import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.serialization.Serializable

@Serializable
data class CityResponse(
    val responseCode: Int,
    val responseMsg: String,
    val data: List<CityApiBean>//编码bean
) {
    companion object
}
