package app.dalradex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.site.SiteRepository
import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.feature.city.site.data.Site
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.state.UiState as LoadingState

/**
 * The site dialog's (`dialog/core/site`) state over the site repository: its loading state, the
 * countries of its sites and the selected site. Choosing a country selects its site in the
 * country's own language, which switches the app's locale, and closes the dialog.
 */
class CityViewModel(val siteRepository: SiteRepository) : ViewModel() {
    val siteLoadState: StateFlow<LoadingState> = siteRepository.loadingStateRef

    /** One entry per country, in the order of the repository's sites. */
    val countries: StateFlow<List<CountryInfo>> = siteRepository.sitesFlow
        .map { sites -> sites.mapNotNull { it.countryInfo }.distinctBy { it.code } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val selectedItem: StateFlow<Site> = siteRepository.siteFlow

    suspend fun loadSites(isFetch: Boolean) = siteRepository.refresh(isFetch)

    fun retry() {
        viewModelScope.launch { loadSites(true) }
    }

    fun close() {
        viewModelScope.launch { AppServices.router.submit() }
    }

    fun selectCountry(country: CountryInfo) {
        val sites = siteRepository.sitesFlow.value.filter { it.countryInfo?.code == country.code }
        val site = sites.firstOrNull { it.language?.language == country.language } ?: sites.firstOrNull() ?: return
        viewModelScope.launch {
            siteRepository.selectSite(site, true)
            AppServices.router.submit()
        }
    }
}
