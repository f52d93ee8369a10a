package callbacks

import android.content.Context
import app.chat.startup.CitySelectViewModel
import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.feature.city.model.CityResponse
import kotlinx.coroutines.flow.update

/**
 * The answer to the geolocation request of the city sheet: the city at the device's location
 * becomes the location row's city; one in another country than [countryInfo] is shown as
 * overseas; no city counts as a failed location.
 */
class GeolocationCallbacks(
    val viewModel: CitySelectViewModel, val countryInfo: CountryInfo, val context: Context, val kind: Int
) : (CityResponse) -> Unit {
    override fun invoke(response: CityResponse) {
        val city = response.data.firstOrNull() ?: return viewModel.onGeolocationFailed(context)
        viewModel.countryFlow.update {
            it.copy(
                locationCity = city, locationText = city.name, showLocationFailUi = false,
                overSeaText = if (city.country == countryInfo.code) "" else city.countryName
            )
        }
    }
}
