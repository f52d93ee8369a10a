package city

import app.events2.CityEventSink
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean

/**
 * Extends CityEventSink, so implementers must also handle updateCity and updateCityAction.
 */
interface CityApi : CityEventSink {

    suspend fun loadCities(): Any

    suspend fun loadLanguages(): Any

    suspend fun clearCache()

    suspend fun saveCity(city: CityBean, language: CityLaunguageBean)
}
