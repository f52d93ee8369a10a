package app.region

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.dialogpage.DialogPageRoute
import app.router.RouterState
import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.feature.city.site.data.Location
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleTenTimes
import testing.idleUntil
import testing.navHost
import testing.offerLocales
import testing.packagedLocales
import testing.says
import testing.startBackend
import testing.stopBackend
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes

/**
 * The site switch dialog (`dialog/city/region`) under the app's own Application, with the backend's
 * replacement serving the countries: when the user is located in another country, the region
 * repository opens the dialog with that country's languages; choosing one switches the app's locale
 * to that country and language and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.region"])
class SiteSwitchDialogTest {
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity

    @After
    fun stop() {
        GlobalContext.stopKoin()
        stopBackend()
    }

    private fun <T> onMain(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (::activity.isInitialized) offerLocales(activity, packagedLocales + offered)
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    private val offered = listOf(java.util.Locale("en", "XA"), java.util.Locale("fr", "XA"))

    /** The repository's own step after a geolocation answer in another country (GPS can't run here). */
    private suspend fun located(repository: RegionRepository, countries: List<CountryInfo>, location: Location) {
        val step = RegionRepository::class.java.getDeclaredMethod("applyCountryList", List::class.java, Location::class.java, Continuation::class.java)
        step.isAccessible = true
        suspendCoroutineUninterceptedOrReturn<Any?> { step.invoke(repository, countries, location, it) }
    }

    @Test
    fun choosingALanguageOfTheLocatedCountrySwitchesTheSite() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        // As ModuleDefinitions kinds 28 and 21 build them.
        val repository = RegionRepository(resources = app)
        loadKoinModules(module { viewModel { ScreenViewModel(repository) } })
        // As ModuleDefinitions kind 26 builds it.
        val routes = listOf(Page(), SiteSwitchDestination(namespace = "dialog/city/region", options = BundleOptions.Dialog))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        assertTrue(before.country != "XA")
        activity.setContent { navHost()(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0) }
        idleTenTimes()
        val entry = RouterState.state.value!!.first.get()!!.currentBackStackEntry!!
        fun dialogs() = entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty().map { it.dialogPageName }

        val countries = onMain { AppServices.siteDataSource.refreshCountries()!! }
        val location = Location(localId = "90101", name = "Port Arcady", countryName = "Arcadia", latitude = "10.0", longitude = "20.0", postCode = "A100", pathName = "Arcadia/Port Arcady", country = "XA")
        onMain { located(repository, countries, location) }
        idleUntil({ textsOf(unmergedNodes(activity)) }) { textsOf(unmergedNodes(activity)).contains("Français") }
        val texts = textsOf(unmergedNodes(activity))
        assertEquals(listOf("dialog/city/region"), dialogs())
        assertTrue(texts.toString(), texts.containsAll(listOf("You seem to be in Arcadia", "English", "Français", "Stay in ${before.languageInfo.countryName}")))

        tapNearest(unmergedNodes(activity)) { it.says("English") }
        val after = onMain {
            while (AppServices.siteDataSource.loadLocale().country != "XA") kotlinx.coroutines.delay(10)
            AppServices.siteDataSource.loadLocale()
        }
        idleTenTimes()
        assertEquals("en" to "XA", after.language to after.country)
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idleTenTimes()
    }
}
