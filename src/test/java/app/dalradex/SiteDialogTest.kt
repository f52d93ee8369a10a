package app.dalradex

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.AppServices
import app.site.SiteRepository
import app.site2.ShowSiteDialogAction
import java.time.Duration
import network.BundleOptions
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
import org.robolectric.annotation.Config
import testing.TurningScreenTest
import testing.arcadiaLocales
import testing.awaitSiteLocale
import testing.currentEntry
import testing.dialogsOver
import testing.drawHost
import testing.idleTenTimes
import testing.packagedLocales
import testing.says
import testing.startBackend
import testing.stopBackend

/**
 * The site dialog (`dialog/core/site`) under the app's own Application, with the backend's
 * replacement serving the countries: opened the way ShowSiteDialogAction opens it, it lists the
 * served countries; choosing one selects its site in the country's own language, which switches the
 * app's locale, and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.dalradex"])
// Turns move the clock on by 10 ms, so delays run, and offer the packaged and Arcadia's locales.
class SiteDialogTest : TurningScreenTest(Duration.ofMillis(10), pause = 5, locales = { packagedLocales + arcadiaLocales }) {
    override fun idle() = idleTenTimes()

    @After
    fun stop() {
        GlobalContext.stopKoin()
        stopBackend()
    }

    @Test
    fun choosingACountryPicksItsSite() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        // As ModuleDefinitions' last kind and kind 20 build them.
        val repository = SiteRepository(app)
        loadKoinModules(module { viewModel { CityViewModel(siteRepository = repository) } })
        // As ModuleDefinitions kind 24 builds it.
        val routes = listOf(SiteDialogConfig(namespace = "dialog/core/site", options = BundleOptions.Dialog))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        assertTrue(before.country != "XA")
        drawHost(activity, routes)
        idleTenTimes()
        val entry = currentEntry()
        fun dialogs() = dialogsOver(entry)

        onMain { ShowSiteDialogAction.run() }
        waitFor { texts().contains("Borealia") }
        val texts = texts()
        assertEquals(listOf("dialog/core/site"), dialogs())
        assertTrue(texts.toString(), texts.containsAll(listOf("Choose country or region", "Arcadia", "Borealia", "Cascadia")))

        tap { it.says("Arcadia") }
        val after = onMain { awaitSiteLocale { it.country == "XA" } }
        idleTenTimes()
        assertEquals("en" to "XA", after.language to after.country)
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idleTenTimes()
    }
}
