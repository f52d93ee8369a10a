package app.chat.startup

import com.ok.intl.feature.city.repo.CityApiBean

/**
 * One page of the city list: the children of one parent. The list may be null.
 */
data class CitySelectorScreenState internal constructor(val cityList: List<CityApiBean>?)
