/*
 * Fetches language-specific info for the manager's current city and publishes it. A null fetch
 * result publishes Loading without caching. A successful one publishes Success and caches it under
 * the locale's country, language and city localId. Both paths fire CURRENT_LAUNGUAGE_CITY_CHANGE.
 */
package app.city2

import app.AppServices
import city.CityEventType
import com.dortefen.service.api.city.CityLaunguageBeanState
import kotlinx.coroutines.CoroutineScope

internal class CityLanguageSwitch(
    val manager: CityLanguageManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = fetchCityLaunguage(manager.city)
        if (state == null) {
            manager.setLaunguageOrCityLiveData(CityLaunguageBeanState.Loading)
            manager.notifyEvent(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)
            AppServices.logger.log(manager.tag, "语言切换 fetch new cityLaunguage fail")
            return
        }
        val successState = CityLaunguageBeanState.Success(state)
        manager.setLaunguageOrCityLiveData(successState)
        val country = AppServices.localeService.getLocale().country
        val language = AppServices.localeService.getLocale().language
        // The key parts match those DalriTiaLoader and LocaleInfoUpdate pass to loadCityBean, so
        // this entry is found on later loads.
        manager.cityStore.saveCityBean(country, language, manager.city?.localId, successState)
        manager.notifyEvent(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)
        AppServices.logger.debug(manager.tag, null) { "语言切换 $language" }
    }
}
