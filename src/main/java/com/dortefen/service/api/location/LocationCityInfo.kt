/*
 * Data holder for an optional location plus city, area and buss levels, each with an id, list name
 * and name, all nullable and null by default.
 */
package com.dortefen.service.api.location

import androidx.annotation.Keep

@Keep
data class LocationCityInfo(
    val location: LocationInfo? = null,
    val cityId: Int? = null,
    val cityListName: String? = null,
    val cityName: String? = null,
    val areaId: Int? = null,
    val areaListName: String? = null,
    val areaName: String? = null,
    val bussId: Int? = null,
    val bussListName: String? = null,
    val bussName: String? = null,
)
