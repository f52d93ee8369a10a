/*
 * Reads the locale list bundled in the app assets on the IO dispatcher and decodes it, returning
 * null instead of throwing when the asset can't be read or parsed.
 */
package locale

import app.AppServices
import com.dortefen.service.api.locale.CountryInfo
import info.LocaleInfoResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultLocaleLoader(private val loader: LocaleLoader) {

    /** Reads the bundled default locale list from the app assets. */
    suspend fun load(): List<CountryInfo>? = withContext(Dispatchers.IO) {
        // A missing or unreadable asset yields null text and skips parsing without logging.
        val text = try {
            loader.context.assets.open("locale_default.json")
                .bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
        // Only decode failures are logged; they also yield null.
        val info = text?.let {
            try {
                LocaleInfoResolver.json.decodeFromString<List<CountryInfo>>(it)
            } catch (e: Throwable) {
                AppServices.logger.debug("WBLocaleManager", e) { "failed to parse locale_default.json" }
                null
            }
        }
        info
    }
}
