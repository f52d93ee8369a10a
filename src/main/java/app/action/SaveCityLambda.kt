/*
 * Saves the view model's current city through the city API, then launches a city-switch click
 * event of type "new" in the view model's scope; SaveCityLambda is the block that runs this inside
 * a coroutine scope.
 */
package app.action

import androidx.lifecycle.viewModelScope
import app.AppServices
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 保存城市信息
 */
internal suspend fun CoroutineScope.saveCity(viewModel: CitySwitchViewModel) {
    val city = viewModel.cityState.value
    // A null name, country or country name becomes an empty string; the other fields are copied as
    // they stand.
    AppServices.cityApi.saveCity(
        CityBean(
            localId = city.localId,
            latitude = city.latitude,
            longitude = city.longitude,
            childrenCount = city.childrenCount,
            postCode = city.postCode,
            country = city.country ?: ""
        ),
        language = CityLaunguageBean(
            city.name ?: "", city.pathName, city.countryName ?: ""
        )
    )
    // Tracking starts only after the save call returns without throwing, and it is launched in
    // viewModelScope rather than in the receiver scope.
    viewModel.viewModelScope.launch {
        trackCitySwitch("new")
    }
}

/** The block NavigateAction launches to save the city of [viewModel]. */
internal class SaveCityLambda(private val viewModel: CitySwitchViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.saveCity(viewModel)
}
