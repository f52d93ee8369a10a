package com.ok.intl.feature.city.site.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills absent keys with an empty string or
 * zero, while explicit nulls decode as null for the nullable strings.
 */
@Serializable
data class Location(
    val localId: String? = "",
    val name: String? = "",
    val countryName: String? = "",
    val longitude: String? = "",
    val latitude: String? = "",
    val childrenCount: Int = 0,
    val postCode: String? = "",
    val pathName: String? = "",
    val country: String? = "",
)
