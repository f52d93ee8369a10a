/*
 * Defines a serializable city record in which every property has a default, so input that lacks a
 * key still decodes.
 */
package com.ok.intl.feature.city.repo

import kotlinx.serialization.Serializable

/**
 * Absent string keys become empty strings, explicit nulls stay null, and a missing childrenCount
 * becomes zero.
 */
@Serializable
data class CityApiBean(
    val localId: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val childrenCount: Int = 0,
    val postCode: String? = "",
    val country: String? = "",
    val name: String? = "",
    val pathName: String? = "",
    val countryName: String? = "",
)
