/*
 * Declares what a site-switch dialog observes and calls: three StateFlows for country, current
 * country and location, a suspending load, and three user actions.
 */
package locationswitch

import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.feature.city.site.data.Location
import kotlinx.coroutines.flow.StateFlow

/** What the site switch dialog (MiscUtils.LocationSwitchScreen) reads and calls: app.region.ScreenViewModel. */
interface LocationSwitchViewModel {
    val countryInfo: StateFlow<CountryInfo>
    val currentCountry: StateFlow<Pair<String, String>>
    val location: StateFlow<Location>
    suspend fun load()
    fun selectLanguage(code: String, name: String)
    fun dismiss()
    fun stayInCurrentCountry()
}
