package services

import android.content.Context
import app.di2.FileUploader
import app.items2.DomainResolver
import com.dortefen.service.api.locale.WBLocale
import feature.Feature

/**
 * The app's service holder (app.AppServices) under the names WBRNPhotoUploadViewManager calls it by:
 * siteData is the site data source (its locale with the request domain), apiProvider the HTTP service, log the logger, analytics the
 * action log tracker, userSettings the per-feature settings store (kept in the app's preferences).
 */
object AppServices {
    object siteData {
        /**
         * The locale in use, its country's domain as the app resolves it for requests
         * (app.items2.DomainResolver: with its scheme, the backend replacement while that is set).
         */
        suspend fun currentLocale(): WBLocale {
            val locale = app.AppServices.siteDataSource.loadLocale()
            val domain = DomainResolver(app.AppServices.hostProvider.getApplication()).resolveDomain()
            return locale.copy(countryInfo = locale.countryInfo.copy(domain = domain))
        }
    }

    object apiProvider {
        fun client(): FileUploader = app.AppServices.apiClientProvider.getSession()
    }

    object log {
        fun report(tag: String, message: String) = app.AppServices.logger.log(tag, message, null, null)
    }

    @JvmField val analytics = app.AppServices.analytics

    // The network state, under the name chat/ChatComposables.kt uses.
    @JvmField val networkMonitor = app.AppServices.networkMonitor

    object userSettings {
        /** The settings of [feature] (a preferences file of that name; [name] picks a sub-store). */
        fun get(feature: Feature, name: String?): FeatureSettings =
            FeatureSettings(app.AppServices.hostProvider.getApplication()
                .getSharedPreferences(feature.name + (name?.let { "_$it" } ?: ""), Context.MODE_PRIVATE))
    }

    class FeatureSettings(private val prefs: android.content.SharedPreferences) {
        fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()
        fun get(key: String): String? = prefs.getString(key, null)
    }
}
