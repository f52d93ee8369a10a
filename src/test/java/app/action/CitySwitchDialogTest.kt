package app.action

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.AppServices
import network.BundleOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.CountryLocalesScreenTest
import testing.currentEntry
import testing.dialogsOver
import testing.drawHost
import testing.all
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.views
import androidx.compose.ui.platform.ViewRootForTest
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import com.dortefen.service.api.city.CityLaunguageBean
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.ok.intl.feature.city.repo.CityApiBean
/**
 * The city switch dialog under the app's own Application: opened through the router with the city
 * the user was located in, the first commit's confirm offers that city; staying keeps the current city, switching saves the
 * offered one through the city service. Either closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.action"])
class CitySwitchDialogTest : CountryLocalesScreenTest() {
    /** The nodes of the alert dialog's own window (the hub's AlertDialogContent opens a Dialog), where one shows. */
    private fun dialogNodes() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { root -> views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) } }.orEmpty()

    private fun dialogTexts() = textsOf(dialogNodes())

    private fun tapInDialog(text: String) {
        tapNearest(dialogNodes()) { it.says(text) }
        idle()
    }

    @Test
    fun cityDialogOffersTheLocatedCityAndSavesItOnlyWhenSwitching() {
        // As ModuleDefinitions kind 23 builds it: the city is the first parameter.
        loadKoinModules(module { viewModel { p -> CitySwitchViewModel(initialCity = p.get()) } })
        // The route as ModuleDefinitions kind 25 builds it.
        val routes = listOf(CityBeanNode(namespace = "dialog/site/city", serializer = CityApiBean.serializer(), options = BundleOptions.Dialog))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.cityApi.loadLanguages() }

        drawHost(activity, routes)
        idle()
        val entry = currentEntry()
        fun dialogs() = dialogsOver(entry)
        fun city(id: String, name: String) = hashMapOf(
            "localId" to id, "name" to name, "country" to "XA", "countryName" to "Arcadia", "pathName" to "Arcadia/$name",
            "latitude" to "1.5", "longitude" to "2.5", "postCode" to "9010"
        )

        // Staying keeps the current city.
        onMain { AppServices.router.openWithParams("dialog/site/city", city("xa-hill", "Hill Town")) }
        idle()
        assertEquals(listOf("dialog/site/city"), dialogs())
        // The first commit's confirm (CommonHelpers.showCityField), its texts by the ids it names.
        assertTrue(dialogTexts().containsAll(listOf("You seem to be in Hill Town. Switch to see what is near you?", "Switch", "Stay")))
        tapInDialog("Stay")
        assertEquals(emptyList<String>(), dialogs())
        assertEquals(before, onMain { AppServices.cityApi.loadLanguages() })

        // Switching saves the offered city and its names.
        onMain { AppServices.router.openWithParams("dialog/site/city", city("xa-harbor", "Harbor Town")) }
        idle()
        assertTrue(dialogTexts().contains("You seem to be in Harbor Town. Switch to see what is near you?"))
        tapInDialog("Switch")
        idle()
        assertEquals(emptyList<String>(), dialogs())
        // The save runs on the view model's scope after the dialog has closed.
        waitFor { onMain { AppServices.cityApi.loadLanguages() }?.localId == "xa-harbor" }
        val saved = onMain { AppServices.cityApi.loadLanguages() }!!
        assertEquals(listOf("xa-harbor", "1.5", "2.5", "9010", "XA"), listOf(saved.localId, saved.latitude, saved.longitude, saved.postCode, saved.country))
        val names = onMain { AppServices.cityApi.loadCities() } as CityLaunguageBeanState.Success
        assertEquals(CityLaunguageBean("Harbor Town", "Arcadia/Harbor Town", "Arcadia"), names.bean)
        activity.setContent { }
        idle()
    }
}
