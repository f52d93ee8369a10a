package testing

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import app.AppServices
import app.di.StoreProvider
import app.di2.CoreModuleProvider
import app.jsonstore.JsonFileStore
import app.login.WBLoginManager
import app.login.policy.AuthViewModel
import app.login2.LoginViewModel
import com.ok.intl.login.StageParams
import login.EmailVerificationViewModel
import login.PasswordViewModel
import login.VerifyCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import com.dortefen.service.api.locale.WBLocale
import kotlinx.coroutines.delay
import backend.LocalBackend
import localehooks.LocaleHooks
import network.ClientHolder
import com.google.firebase.FirebaseApp
import logging2.AppLogger
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsProvider
import java.util.Locale

/** The locales of the packaged countries a test offers the locale hook. */
val packagedLocales = listOf(Locale("en", "AE"), Locale("ar", "AE"), Locale("ar", "SA"), Locale("en", "SA"))

/** Five languages in each of the packaged (AE, SA) and the served (XA, XB, XC) countries, offered to the locale hook. */
val appliableLocales = listOf("AE", "SA", "XA", "XB", "XC")
    .flatMap { country -> listOf("en", "ar", "fr", "es", "de").map { Locale(it, country) } }

/** The two languages of Arcadia (XA), a country the local backend serves. */
val arcadiaLocales = listOf(Locale("en", "XA"), Locale("fr", "XA"))

/** The locale the site data source loads once it is one that [done] accepts; polls every 10 ms. */
suspend fun awaitSiteLocale(done: (WBLocale) -> Boolean): WBLocale {
    while (!done(AppServices.siteDataSource.loadLocale())) delay(10)
    return AppServices.siteDataSource.loadLocale()
}

/** The locales of every language of the packaged (locale_default.json) and the served (backend/countries.json) countries. */
val countryLocales: List<Locale> by lazy {
    val packaged = JSONArray(RuntimeEnvironment.getApplication().assets.open("locale_default.json").reader().readText())
    val served = JSONObject(LocalBackend::class.java.getResource("/backend/countries.json")!!.readText()).getJSONArray("countries")
    listOf(packaged, served).flatMap { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.flatMap { c ->
            val languages = c.getJSONArray("languages")
            (0 until languages.length()).map { Locale(languages.getJSONObject(it).getString("language"), c.getString("code")) }
        }
    }
}

/**
 * Delivers [locales] to the locale hook as WubaMainActivity.onConfigurationChanged does: Robolectric's
 * activity reports no applied app locale, so the countries' locales are offered and the hook takes
 * only the one being applied.
 */
fun offerLocales(activity: Activity, locales: List<Locale> = packagedLocales) =
    locales.forEach { LocaleHooks.listener?.invoke(activity, it) }

/**
 * Idles the main looper until [done] holds, as [idleUntil] does, offering [locales] to the locale
 * hook for [activity] (once there is one) after each turn; a time-out names the texts on its screen.
 */
fun idleOffering(activity: () -> ComponentActivity?, locales: List<Locale> = packagedLocales, done: () -> Boolean) = idleUntil(
    onScreen = { activity()?.let { textsOf(texts(it)) } },
    afterTurn = { activity()?.let { offerLocales(it, locales) } },
    done = done,
)

/** Starts the local backend and points the app's client at it. */
fun startBackend() {
    System.setProperty(ClientHolder.BACKEND_URL_PROPERTY, LocalBackend.start())
}

/** Points the app's client back at its own backend and stops the local one. */
fun stopBackend() {
    System.clearProperty(ClientHolder.BACKEND_URL_PROPERTY)
    LocalBackend.stop()
}

/**
 * Starts the local backend before each test (then idles the main looper where [idleAfterStart]);
 * after it stops the backend and the Koin container the app's Application started.
 */
class LocalBackendRule(private val idleAfterStart: Boolean = false) : ExternalResource() {
    override fun before() {
        startBackend()
        if (idleAfterStart) shadowOf(Looper.getMainLooper()).idle()
    }

    override fun after() {
        stopBackend()
        GlobalContext.stopKoin()
    }
}

/**
 * A test against the local backend ([LocalBackendRule]) driving [activity]: [idleUntil] offers
 * [appliableLocales] to the locale hook after each turn, since the city lookup behind a page
 * waits for the app locale to apply.
 */
abstract class BackendScreenTest {
    @get:Rule
    val backend = LocalBackendRule()

    protected var activity: ComponentActivity? = null

    protected fun idleUntil(done: () -> Boolean) = idleOffering({ activity }, appliableLocales, done)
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

/**
 * As WubaApplication.onCreate does: the slots the login service reads (its stores, the API client
 * provider and the service itself) get the classes the app's factories build where still unset.
 */
fun wireLoginSlots() {
    val app = RuntimeEnvironment.getApplication()
    val registry = AppServices.registry
    if (registry.authProvider.factory == null) registry.authProvider.factory = { StoreProvider(app) }
    if (registry.keyValueReader.factory == null) registry.keyValueReader.factory = { JsonFileStore(app) }
    // The app's StartupTask kind 3 builds this provider; its domain resolver is not registered
    // here, so the service's start-up requests stay on this machine and fail.
    if (registry.apiClientProvider.factory == null) registry.apiClientProvider.factory = { CoreModuleProvider() }
    if (registry.loginService.factory == null) registry.loginService.factory = { WBLoginManager(app) }
}

/** Loads the login screen's view models as the DI kinds build them (di4 kinds 2, 3, 8, 13 and 14). */
fun loadLoginModules() = loadKoinModules(module {
    viewModel { (params: StageParams) -> LoginViewModel(params) }
    viewModel { EmailVerificationViewModel() }
    viewModel { PasswordViewModel() }
    viewModel { VerifyCodeViewModel() }
    viewModel { AuthViewModel(get()) }
})
