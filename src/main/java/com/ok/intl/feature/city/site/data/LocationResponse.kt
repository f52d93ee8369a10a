/*
 * Serializable location reply: status code, message, locations (null if absent) and string
 * parameters (empty map if absent).
 */
package com.ok.intl.feature.city.site.data

import kotlinx.serialization.Serializable

@Serializable
data class LocationResponse(
    val responseCode: Int,
    val responseMsg: String,
    val data: List<Location>? = null,
    val commonParam: Map<String, String>? = emptyMap(),
)
