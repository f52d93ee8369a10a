/*
 * Immutable UI state of the city selector screen, holding city sections, search and history
 * results, location details, load state, country info, parent cities and dialog and failure flags;
 * ComposableScreenLambda kind 0 reads it through a MutableState. The defaults describe an initial
 * screen with empty lists, history and location shown, and neither the city-change dialog nor the
 * failure tip shown.
 */
package app.chat.startup

import com.ok.intl.feature.city.repo.CityApiBean
import com.dortefen.service.api.locale.CountryInfo
import ui.state.UiState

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
) {
    companion object {
        /**
         * copy as the lowered hub app/dispatch5/LambdaDispatcher (kinds 10-12) calls it: a set bit i
         * of [mask] keeps field i; its calls pass no values for showLocation, showState and
         * showCityChangeDialog, which they always keep.
         */
        @JvmStatic
        fun copy(s: PageListSelectorState, cityScreenStates: List<CitySelectorScreenState>?, searchCities: List<CityApiBean>?,
                 historyCities: List<CityApiBean>?, showHistory: Boolean, locationText: String?, locationCity: CityApiBean?,
                 overSeaText: String?, keyword: String?, loadState: UiState?, permissionGranted: Boolean, countryInfo: CountryInfo?,
                 parents: List<CityApiBean>?, showLocationFailUi: Boolean, mask: Int): PageListSelectorState {
            // For example, mask 32771 sets bits 0, 1 and 15, so cityScreenStates, searchCities and
            // showLocationFailUi come from s and every other mapped field takes its argument; bits
            // 4, 8 and 14 have no effect.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // The !! runs only when a bit is clear, so a null list or countryInfo with its bit
            // clear throws NullPointerException; nullable fields such as keyword or locationCity
            // are taken as given, so a clear bit with null clears them.
            return PageListSelectorState(
                if (keep(0)) s.cityScreenStates else cityScreenStates!!, if (keep(1)) s.searchCities else searchCities!!,
                if (keep(2)) s.historyCities else historyCities!!, if (keep(3)) s.showHistory else showHistory, s.showLocation,
                if (keep(5)) s.locationText else locationText, if (keep(6)) s.locationCity else locationCity,
                if (keep(7)) s.overSeaText else overSeaText, s.showState, if (keep(9)) s.keyword else keyword,
                if (keep(10)) s.loadState else loadState, if (keep(11)) s.permissionGranted else permissionGranted,
                if (keep(12)) s.countryInfo else countryInfo!!, if (keep(13)) s.parents else parents!!, s.showCityChangeDialog,
                if (keep(15)) s.showLocationFailUi else showLocationFailUi)
        }
    }
}
