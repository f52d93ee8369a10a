package app.city2
// The locale service, the JSON store and the city fetch under the names this package's files use.

import app.keyvalue.KeyValueReader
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
