/*
 * Initializes the manager from storage: it records the locale's country and language, loads the
 * persisted city for that country and publishes the cached state for country, language and city
 * localId, then registers LocaleInfoUpdate for locale changes.
 */
package app.city2

import app.AppServices
import com.dortefen.service.api.city.CityBean
import kotlinx.coroutines.CoroutineScope
import locale.LocaleEvent

internal class DalriTiaLoader(
    private val manager: CityLanguageManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val country = AppServices.localeService.getLocale().country
        manager.country = country
        // The key is the country appended directly, so each country keeps its own stored city.
        manager.city = AppServices.storage.get("city_bean$country", CityBean.serializer())
        val language = AppServices.localeService.getLocale().language
        manager.language = language
        manager.setLaunguageOrCityLiveData(
            manager.cityStore.loadCityBean(country, language, manager.city?.localId)
        )
        AppServices.localeService.addListener(LocaleEvent.LOCALE_CHANGED, LocaleInfoUpdate(manager))
    }
}
