package app.region

import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import home.HomeViewModel
import org.koin.core.context.GlobalContext
import app.AppServices
import app.dispatch.DispatchType
import kotlinx.coroutines.flow.first
import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.feature.city.site.data.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
import org.robolectric.shadows.ShadowSystem
import testing.SiteDialogScreenTest
import testing.currentEntry
import testing.dialogsOver
import testing.idleTenTimes
import testing.startBackend

/**
 * The site switch dialog (`dialog/city/region`) under the app's own Application, with the backend's
 * replacement serving the countries: when the user is located in another country, the region
 * repository opens the dialog with that country's languages; choosing one switches the app's locale
 * to that country and language and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.region"])
class SiteSwitchDialogTest : SiteDialogScreenTest() {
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
        val routes = listOf(SiteSwitchDestination(namespace = "dialog/city/region", options = BundleOptions.Dialog))
        val before = drawOutsideArcadia(routes)
        val entry = currentEntry()
        fun dialogs() = dialogsOver(entry)

        val countries = onMain { AppServices.siteDataSource.refreshCountries()!! }
        val location = Location(localId = "90101", name = "Port Arcady", countryName = "Arcadia", latitude = "10.0", longitude = "20.0", postCode = "A100", pathName = "Arcadia/Port Arcady", country = "XA")
        onMain { located(repository, countries, location) }
        // The dialog's opening is stored as the last switch time, so it opens at most once a day.
        val switchedAt = onMain { AppServices.dataPreferences.provideStore(DispatchType.MAIN, null).getStore().data.first()[longPreferencesKey("last_region_switch_time")] }
        // RegionRepository is instrumented here, so it reads Robolectric's clock.
        assertTrue(ShadowSystem.currentTimeMillis() - switchedAt!! in 0..60_000)
        waitFor { texts().contains("Français") }
        val texts = texts()
        assertEquals(listOf("dialog/city/region"), dialogs())
        assertTrue(texts.toString(), texts.containsAll(listOf("You seem to be in Arcadia", "English", "Français", "Stay in ${before.languageInfo.countryName}")))

        val after = chooseArcadia("English")
        assertEquals("en" to "XA", after.language to after.country)
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idleTenTimes()
    }

    /**
     * The home page's view model, as the app's definitions build it (DefinitionFactory kind 14),
     * starts the region check; on a day the suggestion already came, the check ends there for the day.
     */
    @Test
    fun theHomePageStartsTheRegionCheckWhichSkipsADayAlreadySuggested() {
        startBackend()
        val koin = GlobalContext.get()
        val repository = koin.get<RegionRepository>()
        val key = longPreferencesKey("last_region_switch_time")
        onMain { AppServices.dataPreferences.provideStore(DispatchType.MAIN, null).getStore().edit { it[key] = ShadowSystem.currentTimeMillis() } }
        val checkedToday = RegionRepository::class.java.getDeclaredField("checkedToday").apply { isAccessible = true }
        assertEquals(false, checkedToday.getBoolean(repository))

        val owner = ViewModelStore()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = koin.get<HomeViewModel>() as T
        }
        ViewModelProvider(owner, factory)[HomeViewModel::class.java]
        waitFor { checkedToday.getBoolean(repository) }
        owner.clear()
        idleTenTimes()
    }
}
