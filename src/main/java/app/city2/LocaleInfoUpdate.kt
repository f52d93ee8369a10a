/*
 * Reacts to locale changes by comparing the new country and language with those the manager last
 * recorded; the event map is never read. If both are unchanged, nothing happens. A new language in
 * the same country publishes a cached state if one exists. Otherwise it re-requests info for a
 * located city, or publishes and caches a fallback built from the locale's country name. A new
 * country replaces the city with a placeholder, stores it, publishes that fallback and fires both
 * city events.
 */
package app.city2

import app.AppServices
import city.CityEventType
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import com.dortefen.service.api.city.CityLaunguageBeanState

internal class LocaleInfoUpdate(
    private val manager: CityLanguageManager,
) : suspend (Map<String, String>) -> Unit {
    override suspend fun invoke(data: Map<String, String>) {
        val country = AppServices.localeService.getLocale().country
        val language = AppServices.localeService.getLocale().language
        val outerClass = AppServices.localeService.getLocale().languageInfo
        val str = manager.tag
        if (country == manager.country) {
            if (language != manager.language) {
                AppServices.logger.debug(str, null) { "语言切换 $language" }
                // The language is recorded before any lookup, so a repeated event with this
                // language returns early while a refresh is still running.
                manager.language = language
                val cached = manager.cityStore.loadCityBean(country, language, manager.city?.localId)
                if (cached != null) {
                    manager.setLaunguageOrCityLiveData(cached)
                    AppServices.logger.debug(str, null) { "切换语言 从缓存拿城市信息" }
                    manager.notifyEvent(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)
                    return
                }
                val localId = manager.city?.localId
                // A null city or an empty localId counts as no located city and falls through to
                // the fallback.
                if (!localId.isNullOrEmpty()) {
                    // A located city exists, so its language info is requested again
                    manager.refreshCityLaunguage()
                    return
                }
                // The fallback puts the country name in the first and third fields and leaves the
                // second empty.
                val fallback = CityLaunguageBeanState.Success(
                    CityLaunguageBean(outerClass.countryName, "", outerClass.countryName)
                )
                manager.setLaunguageOrCityLiveData(fallback)
                AppServices.logger.debug(str, null) { "兜底语言信息" }
                manager.cityStore.saveCityBean(country, language, manager.city?.localId, fallback)
                manager.notifyEvent(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)
            }
            return
        }
        AppServices.logger.debug(str, null) { "国家切换 $country" }
        val cl = CityBean("", "0", "0", 0, "", outerClass.country)
        val success = CityLaunguageBeanState.Success(
            CityLaunguageBean(outerClass.countryName, "", outerClass.countryName)
        )
        AppServices.logger.debug(str, null) { "国家切换 仅兜底语言信息 $success" }
        // The fields are updated first, so the next locale event compares against this country and
        // language.
        manager.country = country
        manager.language = language
        manager.city = cl
        manager.setLaunguageOrCityLiveData(success)
        manager.cityStore.updateCityBean(cl)
        // manager.city is now the placeholder, so the cache key uses its localId rather than the
        // old city's.
        manager.cityStore.saveCityBean(country, language, manager.city?.localId, success)
        manager.notifyEvent(CityEventType.CURRENT_CITY_CHANGE, null)
        manager.notifyEvent(CityEventType.CURRENT_LAUNGUAGE_CITY_CHANGE, null)
    }
}
