package app.chat.startup

import android.content.Context
import app.AppServices
import app.screen.AppScreensKt
import callbacks.GeolocationCallbacks
import com.dortefen.service.api.locale.WBLocale
import com.dortefen.service.api.location.LocationInfo
import app.api.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun geolocationSuspend(scope: CoroutineScope, viewModel: CitySelectViewModel, context: Context) {
    // Awaited at once. A non-list result throws ClassCastException at the cast.
    val cityList = scope.async {
        loadCountrySuspend(viewModel)
    }.await() as List<*>
    val countryInfo = (AppServices.siteDataSource.getLocale() as WBLocale).countryInfo

    val countryFlow = viewModel.countryFlow
    // The last argument of copyWith is the mask of arguments left at their defaults
    if (viewModel.loadMode != 0) {
        // Rebuilds from the latest value until compareAndSet succeeds, so concurrent state changes
        // are not lost.
        do {
            val old = countryFlow.value
            val title = context.resources.getString(2131820960)
        } while (!countryFlow.compareAndSet(old, CitySelectUiState.copyWith(old, null, null, cityList, true, title, null, null, null, null, false, countryInfo, null, false, 59339)))
        return
    }

    countryFlow.value = CitySelectUiState.copyWith(countryFlow.value, null, null, cityList, false, context.resources.getString(2131821267), null, null, null, null, true, countryInfo, null, false, 59355)

    val location = AppScreensKt.getLocation() as LocationInfo?
    val params = hashMapOf<String, String>()
    // Coordinates are sent only when a location is known, and axes is always sent.
    location?.also {
        params["latitude"] = "${it.latitude}"
        params["longitude"] = "${it.longitude}"
    }
    params["axes"] = "WGS84"
    viewModel.cityRepository.request("https://www.app.example/smartProbe/api/local/geolocation", params, HttpMethod.GET, GeolocationCallbacks(viewModel, countryInfo, context, 2), ErrorCallbackLambda.geolocationFailure(viewModel, context))
}
