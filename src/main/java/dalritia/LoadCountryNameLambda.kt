/*
 * Sets the repository's delegate to a country name, taking the loaded city bean's name when the
 * city load succeeds.
 */
package dalritia

import app.AppServices
import app.utility.Sample
import com.dortefen.service.api.city.CityLaunguageBeanState
import kotlinx.coroutines.CoroutineScope

class LoadCountryNameLambda(private val repository: Sample){
    suspend fun CoroutineScope.invoke() {
        when (val cityResult = AppServices.analyticsTracker.loadCities()) {
            is CityLaunguageBeanState.Success -> {
                repository.delegate.value = cityResult.bean.name
            }

            else -> {
                val locale = AppServices.featureToggles.fetchLocale()
                repository.delegate.value = locale.languageInfo.countryName
            }
        }
    }
}
