/*
 * Fills the city screen's country state with the history cities and the locale's country info.
 * Without location permission it shows a prompt and stops. With permission it sends the last known
 * location to the geolocation endpoint.
 */
package app.chat.startup

import android.content.Context
import app.AppServices
import app.R
import callbacks.GeolocationCallbacks
import com.dortefen.service.api.locale.WBLocale
import com.ok.intl.feature.city.repo.CityApiBean
import app.api.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun geolocationSuspend(scope: CoroutineScope, viewModel: CitySelectViewModel, context: Context) {
    // async followed at once by await runs the history load in the scope and waits for it.
    val cityList = scope.async {
        // A null or non-list result makes the List<*> cast throw.
        loadCountrySuspend(viewModel)
    }.await() as List<*>
    val countryInfo = (AppServices.siteDataSource.loadLocale() as WBLocale).countryInfo

    val countryFlow = viewModel.countryFlow
    // loadMode 0: the location permission is granted and the city at the device's location is
    // asked for; otherwise the location row only invites to allow it.
    if (viewModel.loadMode != 0) {
        // The loop retries the compare-and-set until no other writer has changed the value in
        // between. The title is read again on each retry.
        do {
            val old = countryFlow.value
            val title = context.resources.getString(R.string.city_location_off)
        } while (!countryFlow.compareAndSet(old, old.copy(historyCities = cityList.filterIsInstance<CityApiBean>(), showLocation = true, locationText = title, permissionGranted = false, countryInfo = countryInfo)))
        // No location request is made in this mode.
        return
    }

    // This sets the value directly, not through a compare-and-set, and leaves showLocation as it
    // was.
    countryFlow.value = countryFlow.value.copy(historyCities = cityList.filterIsInstance<CityApiBean>(), locationText = context.resources.getString(R.string.city_locating), permissionGranted = true, countryInfo = countryInfo)

    // With no last location, only axes is sent, for example {axes=WGS84}. With one at 1.5, 2.0 it
    // is {latitude=1.5, longitude=2.0, axes=WGS84}.
    val location = AppServices.locationPermission.getLastLocation().info
    val params = hashMapOf<String, String>()
    location?.also {
        params["latitude"] = "${it.latitude}"
        params["longitude"] = "${it.longitude}"
    }
    params["axes"] = "WGS84"
    // A success goes to GeolocationCallbacks with the country info, and a failure goes to
    // geolocationFailure.
    viewModel.cityRepository.fetchCities("https://www.app.example/smartProbe/api/local/geolocation", params, HttpMethod.GET, GeolocationCallbacks(viewModel, countryInfo, context, 2), ErrorCallbackLambda.geolocationFailure(viewModel, context))
}
