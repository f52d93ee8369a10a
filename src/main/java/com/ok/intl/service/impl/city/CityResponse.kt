/*
 * Serializable response envelope pairing a status code and message with a list of CityApiBean
 * entries.
 */
package com.ok.intl.service.impl.city

import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.serialization.Serializable

@Serializable
data class CityResponse(
    val responseCode: Int,
    val responseMsg: String,
    val data: List<CityApiBean>,
)
