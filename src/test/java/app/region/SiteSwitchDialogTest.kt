package app.region

import android.Manifest
import android.location.Location
import android.location.LocationManager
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import testing.SiteDialogScreenTest
import testing.currentEntry
import testing.dialogsOver
import testing.idleTenTimes
import testing.startBackend

/**
 * The site switch dialog (`dialog/city/region`) under the app's own Application, with the backend's
 * replacement answering the geolocation and the countries: when the device's fix is in another
 * country, the region check the home page starts opens the dialog (the first commit's
 * LocationSwitchScreen, app/util/MiscUtils.kt) with the place found and that country's languages;
 * choosing one switches the app's locale to that country and language and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.region"])
class SiteSwitchDialogTest : SiteDialogScreenTest() {
    private val lastSwitch = longPreferencesKey("last_region_switch_time")

    private suspend fun store() = AppServices.dataPreferences.provideStore(DispatchType.MAIN, null).getStore()

    /** The home page's view model, as the app's definitions build it (DefinitionFactory kind 14), in a store of its own. */
    private fun homePage(): ViewModelStore = ViewModelStore().also { owner ->
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalContext.get().get<HomeViewModel>() as T
        }
        ViewModelProvider(owner, factory)[HomeViewModel::class.java]
    }

    @Test
    fun aFixInAnotherCountryOpensTheSuggestionWhoseLanguageSwitchesTheSite() {
        startBackend()
        // The dialog's route as ModuleDefinitions kind 26 builds it; its view model and repository are the app's (kinds 21, 28).
        val before = drawOutsideArcadia(listOf(GlobalContext.get().get<SiteSwitchDestination>()))
        val entry = currentEntry()
        fun dialogs() = dialogsOver(entry)
        // The last suggestion came yesterday; location is allowed and on.
        onMain { store().edit { it[lastSwitch] = ShadowSystem.currentTimeMillis() - 86_400_000 } }
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(activity.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // The home page starts the check, which asks for a fix; the device finds one near Port Arcady (Arcadia, XA).
        val home = homePage()
        waitFor { manager.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.1; longitude = 20.1; time = System.currentTimeMillis() })
        waitFor { texts().contains("Français") }
        val texts = texts()
        assertEquals(listOf("dialog/city/region"), dialogs())
        assertTrue(texts.toString(), texts.containsAll(listOf("You seem to be in Port Arcady", "Switch to Arcadia", "English", "Français", "Stay in ${before.languageInfo.countryName}")))
        // The dialog's opening is stored as the last switch time, so it opens at most once a day.
        // RegionRepository is instrumented here, so it reads Robolectric's clock.
        val switchedAt = onMain { store().data.first()[lastSwitch] }
        assertTrue(ShadowSystem.currentTimeMillis() - switchedAt!! in 0..60_000)

        val after = chooseArcadia("English")
        assertEquals("en" to "XA", after.language to after.country)
        assertEquals(emptyList<String>(), dialogs())
        home.clear()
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
        val repository = GlobalContext.get().get<RegionRepository>()
        onMain { store().edit { it[lastSwitch] = ShadowSystem.currentTimeMillis() } }
        val checkedToday = RegionRepository::class.java.getDeclaredField("checkedToday").apply { isAccessible = true }
        assertEquals(false, checkedToday.getBoolean(repository))

        val home = homePage()
        waitFor { checkedToday.getBoolean(repository) }
        home.clear()
        idleTenTimes()
    }
}
