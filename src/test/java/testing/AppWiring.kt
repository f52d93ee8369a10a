package testing

import android.app.Activity
import androidx.compose.runtime.Composer
import app.AppServices
import backend.LocalBackend
import localehooks.LocaleHooks
import network.ClientHolder
import com.google.firebase.FirebaseApp
import logging2.AppLogger
import org.robolectric.RuntimeEnvironment
import settings.SettingsProvider
import java.util.Locale

/** The locales of the packaged countries a test offers the locale hook. */
val packagedLocales = listOf(Locale("en", "AE"), Locale("ar", "AE"), Locale("ar", "SA"), Locale("en", "SA"))

/**
 * Delivers [locales] to the locale hook as WubaMainActivity.onConfigurationChanged does: Robolectric's
 * activity reports no applied app locale, so the countries' locales are offered and the hook takes
 * only the one being applied.
 */
fun offerLocales(activity: Activity, locales: List<Locale> = packagedLocales) =
    locales.forEach { LocaleHooks.listener?.invoke(activity, it) }

/** Starts the local backend and points the app's client at it. */
fun startBackend() {
    System.setProperty(ClientHolder.BACKEND_URL_PROPERTY, LocalBackend.start())
}

/** Points the app's client back at its own backend and stops the local one. */
fun stopBackend() {
    System.clearProperty(ClientHolder.BACKEND_URL_PROPERTY)
    LocalBackend.stop()
}

/** The app's nav host composable as the router slot gives it. */
@Suppress("UNCHECKED_CAST")
fun navHost() = AppServices.router.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>

/**
 * As WubaApplication.onCreate does (the logger reports through crash reporting): initialises
 * Firebase and gives the slots the router logs through the app's own classes where still unset.
 */
fun wireLoggingSlots() {
    val app = RuntimeEnvironment.getApplication()
    FirebaseApp.initializeApp(app)
    val registry = AppServices.registry
    if (registry.logger.factory == null) registry.logger.factory = { AppLogger() }
    if (registry.hostProvider.factory == null) registry.hostProvider.factory = { SettingsProvider(app) }
}
