package com.dortefen.service.api.city

import kotlinx.serialization.Serializable

/**
 * The current city's display names as the city service holds them: still loading, or loaded.
 */
sealed class CityLaunguageBeanState {
    /** No names yet: the first load or a reload is running, or the fetch failed. */
    object Loading : CityLaunguageBeanState()

    /** The names of the current city; cached per country, language and city. */
    @Serializable
    data class Success(val bean: CityLaunguageBean) : CityLaunguageBeanState()
}
