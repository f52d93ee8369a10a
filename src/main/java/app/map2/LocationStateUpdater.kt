/*
 * Copies the optional route params and the locale's country into a Compose state holder as one new
 * PageTransParams, so readers of that state see a single update.
 */
package app.map2

import androidx.compose.runtime.MutableState
import app.AppServices
import com.ok.intl.feature.map.location.Params
import map.location2.PageTransParams

class LocationStateUpdater(
    private val params: Params?,
    private val stateSink: MutableState<PageTransParams>
) {
    /**
     * Every coordinate and text field becomes null when params is null, but countryName still
     * comes from the loaded locale.
     */
    suspend fun update() {
        val extractedLat = params?.lat
        val extractedLng = params?.lng
        val extractedName = params?.displayName
        val extractedSource = params?.source
        val country = AppServices.featureToggles.loadLocale().country

        stateSink.value = PageTransParams(
            lat = extractedLat,
            lng = extractedLng,
            displayName = extractedName,
            source = extractedSource,
            countryName = country
        )
    }
}
