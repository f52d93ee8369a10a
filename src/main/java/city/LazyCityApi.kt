package city

import app.LazyHolder
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean

/**
 * Forwards every call to src.value, which must be set first or the !! throws.
 */
class LazyCityApi : LazyHolder<CityApi>(), CityApi {
    override suspend fun loadCities(): Any {
        return holder.value!!.loadCities()
    }

    override fun updateCityAction(o: Any?, action: Function2<*, *, *>) {
        // An argument that is not a CityEventType, null included, fails the cast before
        // delegating.
        holder.value!!.updateCityAction(o as CityEventType, action)
    }

    override suspend fun loadLanguages(): Any {
        return holder.value!!.loadLanguages()
    }

    override fun updateCity(o: Any?, function: Function2<*, *, *>?) {
        holder.value!!.updateCity(o as CityEventType, function)
    }

    override suspend fun clearCache() {
        holder.value!!.clearCache()
    }

    override suspend fun saveCity(city: CityBean, language: CityLaunguageBean) {
        holder.value!!.saveCity(city, language)
    }
}
