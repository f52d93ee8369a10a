/*
 * Stores the country list as JSON in the app's key-value store under one fixed key, reading it
 * back with the resolver's Json settings and writing it with the default Json.
 */
package locale

import app.AppServices
import com.dortefen.service.api.locale.CountryInfo
import info.LocaleInfoResolver
import kotlinx.serialization.json.Json

class LocaleCache {
    suspend fun loadCache(): List<CountryInfo>? {
        val text =
            AppServices.keyValueStore.readStringOrDefault("CACHE_LOCALE_DATAdefault", "")
        val json = LocaleInfoResolver.json
        // Text that doesn't decode gives null rather than an exception.
        val cache = try {
            json.decodeFromString<List<CountryInfo>>(text)
        } catch (e: Throwable) {
            null
        }

        AppServices.logger.debug("WBLocaleManager", null) { "从缓存读取国别区号信息: $cache" }

        return cache
    }

    suspend fun saveCache(locales: List<CountryInfo>): List<CountryInfo> {
        AppServices.keyValueStore.writeString(
            "CACHE_LOCALE_DATAdefault",
            Json.encodeToString<List<CountryInfo>>(locales)
        )
        // Returns its input unchanged so callers can pass the list through after caching it.
        return locales
    }
}
