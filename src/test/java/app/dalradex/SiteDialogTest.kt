package app.dalradex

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
import app.site.SiteRepository
import app.site2.ShowSiteDialogAction
import java.time.Duration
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
 * The site dialog (`dialog/core/site`) under the app's own Application, with the backend's
 * replacement serving the countries: opened the way ShowSiteDialogAction opens it, it lists the
 * served countries; choosing one selects its site in the country's own language, which switches the
 * app's locale, and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.dalradex"])
class SiteDialogTest {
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

    private val offered = listOf(java.util.Locale("en", "XA"), java.util.Locale("fr", "XA"))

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

    @Test
    fun choosingACountryPicksItsSite() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        // As ModuleDefinitions' last kind and kind 20 build them.
        val repository = SiteRepository(app)
        loadKoinModules(module { viewModel { CityViewModel(siteRepository = repository) } })
        // As ModuleDefinitions kind 24 builds it.
        val routes = listOf(Page(), SiteDialogConfig(namespace = "dialog/core/site", options = BundleOptions.Dialog))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        assertTrue(before.country != "XA")
        activity.setContent { navHost()(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0) }
        idleTenTimes()
        val entry = RouterState.state.value!!.first.get()!!.currentBackStackEntry!!
        fun dialogs() = entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty().map { it.dialogPageName }

        onMain { ShowSiteDialogAction.run() }
        idleUntil({ textsOf(unmergedNodes(activity)) }) { textsOf(unmergedNodes(activity)).contains("Borealia") }
        val texts = textsOf(unmergedNodes(activity))
        assertEquals(listOf("dialog/core/site"), dialogs())
        assertTrue(texts.toString(), texts.containsAll(listOf("Choose country or region", "Arcadia", "Borealia", "Cascadia")))

        tapNearest(unmergedNodes(activity)) { it.says("Arcadia") }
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
