package app.items2

import android.content.Context
import app.AppServices

class DomainResolver(private val context: Context) {

    suspend fun resolveDomain(): String {
        val locale = AppServices.siteDataSource.loadLocale()
        val domain = locale.countryInfo.domain ?: return "https://www.marketplace.example"
        return when {
            domain.isBlank() -> "https://www.marketplace.example"
            domain.startsWith("http", ignoreCase = true) -> domain
            else -> "https://$domain"
        }
    }
}
