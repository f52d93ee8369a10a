package app.city2
// The locale service, the JSON store and the city fetch under the names this package's files use.

import app.AppServices
import app.keyvalue.KeyValueReader
import app.media.MultiTypeFactory
import com.dortefen.service.api.city.CityLaunguageBeanState
import app.locale.api.LocaleProvider
import com.dortefen.service.api.city.CityBean
import kotlinx.serialization.KSerializer

/** The current locale. */
internal suspend fun LocaleProvider.getLocale() = loadLocale()

/** Calls [listener] on each [event], with the event's data. */
@Suppress("UNCHECKED_CAST")
internal fun LocaleProvider.addListener(event: Any, listener: suspend (Map<String, String>) -> Unit) =
    register(event) { listener(it as Map<String, String>) }

/** The value stored under [key], or null. */
internal suspend fun <T : Any> KeyValueReader.get(key: String, serializer: KSerializer<T>): T? = load(key, serializer)

internal suspend fun fetchCityLaunguage(city: CityBean?) = CityLocalFetcher.fetchCityLanguage(city)

/** The saved city of the current country (the key MultiTypeFactory.updateCityBean writes); null when none was chosen. */
internal suspend fun MultiTypeFactory.queryCurrentCityBeanI(): CityBean? =
    AppServices.afProxyProvider.load("city_bean" + AppServices.wbLocal.loadLocale().country, CityBean.serializer())

/** The cached names of the current city, else fetched and cached; Loading if the fetch fails. */
internal suspend fun MultiTypeFactory.queryCurrentCityItem(country: String?, language: String?): CityLaunguageBeanState {
    val city = queryCurrentCityBeanI()
    loadCityBean(country, language, city?.localId)?.let { return it }
    val bean = CityLocalFetcher.fetchCityLanguage(city) ?: return CityLaunguageBeanState.Loading
    return CityLaunguageBeanState.Success(bean).also { saveCityBean(country, language, city?.localId, it) }
}

/** MultiTypeFactory.loadCityBean for a locale or city not known yet (a missing part reads "null" in the key). */
internal suspend fun MultiTypeFactory.loadCityBean(country: String?, language: String?, city: String?) =
    MultiTypeFactory.loadCityBean("$country", "$language", "$city")

/** MultiTypeFactory.saveCityBean for a locale or city not known yet (a missing part reads "null" in the key). */
internal suspend fun MultiTypeFactory.saveCityBean(country: String?, language: String?, city: String?, data: CityLaunguageBeanState.Success) =
    MultiTypeFactory.saveCityBean("$country", "$language", "$city", data)
