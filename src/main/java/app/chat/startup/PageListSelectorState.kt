package app.chat.startup

import com.ok.intl.feature.city.repo.CityApiBean
import com.dortefen.service.api.locale.CountryInfo
import ui.state.UiState

/**
 * Immutable snapshot of the city selector screen. Every field has a default, so a bare constructor
 * gives empty lists, visible history and location sections, and no dialogs or failure tip.
 */
data class PageListSelectorState(
    val cityScreenStates: List<CitySelectorScreenState> = emptyList(),
    val searchCities: List<CityApiBean> = emptyList(),
    val historyCities: List<CityApiBean> = emptyList(),
    val showHistory: Boolean = true,
    val showLocation: Boolean = true,
    val locationText: String? = "",
    val locationCity: CityApiBean? = null,
    val overSeaText: String? = "",
    val showState: Boolean = true,
    val keyword: String? = null,
    val loadState: UiState? = null,
    val permissionGranted: Boolean = false,
    val countryInfo: CountryInfo = CountryInfo(),
    val parents: List<CityApiBean> = emptyList(),
    val showCityChangeDialog: Boolean = false,
    val showLocationFailUi: Boolean = false
)
