package app.site

import app.LazyHolder
import app.locale.api.LocaleProvider
import com.dortefen.service.api.locale.CountryInfo
import com.dortefen.service.api.locale.LanguageInfo
import com.dortefen.service.api.locale.WBLocale

/**
 * Forwards every call to the service its factory builds.
 */
class SiteDataSource : LazyHolder<LocaleProvider>(), LocaleProvider {
    /** The locale now in use (the name the RN photo upload view calls it by). */
    suspend fun currentLocale(): WBLocale = loadLocale()

    /** The locale in use with its country's domain as requests resolve it (the name the avatar upload calls it by). */
    suspend fun fetchLocale(): WBLocale = services.AppServices.siteData.currentLocale()

    override suspend fun loadLocale(): WBLocale = holder.value!!.loadLocale()

    override suspend fun loadLanguages(): List<LanguageInfo> = holder.value!!.loadLanguages()

    override suspend fun updateLocale(language: String?, country: String?): WBLocale? =
        holder.value!!.updateLocale(language, country)

    override suspend fun getSupportCountries2(): List<CountryInfo> = holder.value!!.getSupportCountries2()

    override suspend fun refreshCountries(): List<CountryInfo>? = holder.value!!.refreshCountries()

    override fun register(key: Any, action: suspend (Map<String, Any?>) -> Unit) =
        holder.value!!.register(key, action)

    override fun unregister(key: Any, action: suspend (Map<String, Any?>) -> Unit) =
        holder.value!!.unregister(key, action)
}
