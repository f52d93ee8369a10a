package app.dalradex

import androidx.activity.compose.setContent
import app.site.SiteRepository
import app.site2.ShowSiteDialogAction
import network.BundleOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.SiteDialogScreenTest
import testing.currentEntry
import testing.dialogsOver
import testing.idleTenTimes
import testing.startBackend

/**
 * The site dialog (`dialog/core/site`) under the app's own Application, with the backend's
 * replacement serving the countries: opened the way ShowSiteDialogAction opens it, it lists the
 * served countries; choosing one selects its site in the country's own language, which switches the
 * app's locale, and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.dalradex"])
class SiteDialogTest : SiteDialogScreenTest() {
    @Test
    fun choosingACountryPicksItsSite() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        // As ModuleDefinitions' last kind and kind 20 build them.
        val repository = SiteRepository(app)
        loadKoinModules(module { viewModel { CityViewModel(siteRepository = repository) } })
        // As ModuleDefinitions kind 24 builds it.
        val routes = listOf(SiteDialogConfig(namespace = "dialog/core/site", options = BundleOptions.Dialog))
        val before = drawOutsideArcadia(routes)
        val entry = currentEntry()
        fun dialogs() = dialogsOver(entry)

        onMain { ShowSiteDialogAction.run() }
        waitFor { texts().contains("Borealia") }
        val texts = texts()
        assertEquals(listOf("dialog/core/site"), dialogs())
        assertTrue(texts.toString(), texts.containsAll(listOf("Choose country or region", "Arcadia", "Borealia", "Cascadia")))

        val after = chooseArcadia("Arcadia")
        assertEquals("en" to "XA", after.language to after.country)
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idleTenTimes()
    }
}
