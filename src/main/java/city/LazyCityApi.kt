/*
 * Implements CityApi by forwarding each call unchanged to the instance held in holder.value,
 * inherited from LazyHolder. No method adds logic of its own except the CityEventType cast in
 * register and unregister.
 */
package city

import app.LazyHolder
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.dortefen.service.api.city.CityLaunguageBean

class LazyCityApi : LazyHolder<CityApi>(), CityApi {
    override suspend fun loadCities(): CityLaunguageBeanState? {
        // The !! throws NullPointerException while holder.value is null, so this and every other
        // method here needs the delegate set first.
        return holder.value!!.loadCities()
    }

    override fun register(o: Any, action: suspend (Map<String, Any?>) -> Unit) {
        // An argument that is not a CityEventType fails the cast before
        // delegating.
        holder.value!!.register(o as CityEventType, action)
    }

    override suspend fun loadLanguages(): CityBean? {
        return holder.value!!.loadLanguages()
    }

    override fun unregister(o: Any, function: suspend (Map<String, Any?>) -> Unit) {
        holder.value!!.unregister(o as CityEventType, function)
    }

    override suspend fun clearCache() {
        holder.value!!.clearCache()
    }

    override suspend fun saveCity(city: CityBean, language: CityLaunguageBean) {
        holder.value!!.saveCity(city, language)
    }
}
