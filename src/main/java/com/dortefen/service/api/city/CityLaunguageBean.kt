package com.dortefen.service.api.city

import kotlinx.serialization.Serializable

/** The current city's display names: its name, its path and its country. */
@Serializable
data class CityLaunguageBean(
    val name: String,
    val pathName: String?,
    val countryName: String,
)
