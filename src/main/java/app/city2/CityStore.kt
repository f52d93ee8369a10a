package app.city2

import app.AppServices
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBeanState

/**
 * Keeps the chosen city per country and its display names per country, language and city, in
 * the app's JSON store, and fetches the names when none are cached.
 */
class CityStore {
    /** The saved city of the current country; null when none was chosen. */
    suspend fun queryCurrentCityBeanI(): CityBean? =
        AppServices.notificationHelper.load("city_bean" + AppServices.siteDataSource.loadLocale().country, CityBean.serializer())

    /** The cached names of the current city, else fetched and cached; Loading if the fetch fails. */
    suspend fun queryCurrentCityItem(country: String?, language: String?): CityLaunguageBeanState {
        val city = queryCurrentCityBeanI()
        loadCityBean(country, language, city?.localId)?.let { return it }
        val bean = CityLocalFetcher.fetchCityLanguage(city) ?: return CityLaunguageBeanState.Loading
        return CityLaunguageBeanState.Success(bean).also { saveCityBean(country, language, city?.localId, it) }
    }

    suspend fun updateCityBean(cityBean: CityBean) {
        // The key joins "city_bean" with the country, so each country keeps one stored value.
        AppServices.notificationHelper.save("city_bean" + AppServices.siteDataSource.loadLocale().country, cityBean, CityBean.serializer())
    }

    suspend fun loadCityBean(country: String?, language: String?, city: String?): CityLaunguageBeanState.Success? =
        AppServices.notificationHelper.load("city_bean$country$language$city", CityLaunguageBeanState.Success.serializer())

    suspend fun saveCityBean(country: String?, language: String?, city: String?, data: CityLaunguageBeanState.Success) {
        AppServices.notificationHelper.save("city_bean$country$language$city", data, CityLaunguageBeanState.Success.serializer())
    }
}
