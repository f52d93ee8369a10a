/*
 * Pairs a country code with its CityApiBean list; absent fields decode to empty values.
 */
package com.ok.intl.feature.city.model

import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.serialization.Serializable

@Serializable
data class CityHistory(val countryCode:String="",val data: List<CityApiBean> = emptyList()) {
    companion object
}
