/*
 * Returns the base URL as a string. A URL set in the system property wins. Otherwise the stored
 * locale's country domain is used, and a fixed marketplace address stands in when that domain is
 * null or blank.
 */
package app.items2

import android.content.Context
import app.AppServices
import network.ClientHolder

class DomainResolver(private val context: Context) {

    suspend fun resolveDomain(): String {
        // The local backend replacement's URL, when set, comes before the country's domain.
        System.getProperty(ClientHolder.BACKEND_URL_PROPERTY)?.let { return it }
        val locale = AppServices.siteDataSource.loadLocale()
        val domain = locale.countryInfo.domain ?: return "https://www.marketplace.example"
        return when {
            domain.isBlank() -> "https://www.marketplace.example"
            domain.startsWith("http", ignoreCase = true) -> domain
            else -> "https://$domain"
        }
    }
}
