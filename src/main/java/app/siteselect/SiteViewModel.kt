package app.siteselect

import androidx.lifecycle.ViewModel
import app.site.NoSiteState
import app.site.SiteRepository
import com.ok.intl.feature.city.site.data.Site
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The site picker's list and choice over [SiteRepository] (app/map2/MapEventCollector kind 11). */
class SiteViewModel(private val repository: SiteRepository) : ViewModel() {
    val mutableSites = MutableStateFlow<List<Site>>(emptyList())
    val sites = mutableSites.asStateFlow()

    suspend fun selectSite(site: Site, shouldExit: Boolean) = repository.selectSite(site, shouldExit)

    /** No site list: the picker shows its no-site state. */
    fun handleFailure() = repository.setUiState(NoSiteState)
}
