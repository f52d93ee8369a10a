package city

import app.events2.EventRegistry
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.dortefen.service.api.city.CityLaunguageBean

/**
 * Extends EventRegistry, so implementers must also handle register and unregister.
 */
interface CityApi : EventRegistry {

    suspend fun loadCities(): CityLaunguageBeanState?

    suspend fun loadLanguages(): CityBean?

    suspend fun clearCache()

    suspend fun saveCity(city: CityBean, language: CityLaunguageBean)
}
