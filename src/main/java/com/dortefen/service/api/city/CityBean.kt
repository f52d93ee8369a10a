/*
 * Serializable city record whose coordinates and postcode default to empty strings, while localId,
 * childrenCount and country have no default.
 */
package com.dortefen.service.api.city

import kotlinx.serialization.Serializable

@Serializable
data class CityBean(
    val localId: String?,
    val latitude: String? = "",
    val longitude: String? = "",
    val childrenCount: Int,
    val postCode: String? = "",
    val country: String,
)
