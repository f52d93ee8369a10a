package app.chat.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.AppServices
import app.analytics3.PlaceholderRenderer
import app.bottomsheet.BottomSheetRoute
import com.dortefen.service.api.login.LoginInfo
import app.login.bridge.LoginType
import app.login.WBLoginManager
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import testing.CountryLocalesScreenTest
import testing.currentEntry
import testing.dialogsOver
import testing.drawHost
import testing.LocalBackendRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The country dialog under the app's own Application, with the backend's replacement serving the
 * countries and terms links: opened from the Mine tab's Country and region entry it offers the
 * served countries in the option sheet; a country in another business region asks first, its terms
 * link opens as a common page, and confirming applies the country through the locale service and
 * signs the user out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.dialog"])
class CountryDialogTest : CountryLocalesScreenTest() {
    /** Records the params each time the common web page is drawn. */
    class CommonPage(private val drawn: MutableList<Map<String, String>>) :
        SerializableRoute<Map<String, String>>("core/common", MapSerializer(String.serializer(), String.serializer())) {
        @Composable
        override fun Content(pathName: String, params: Map<String, String>?, commonParams: CommonParams) {
            if (params != null && drawn.lastOrNull() != params) drawn += params
        }
    }

    @get:Rule
    val backend = LocalBackendRule()

    @Test
    fun countryDialogAsksBeforeAnotherRegionAndTheSwitchSignsOut() {
        val drawn = mutableListOf<Map<String, String>>()
        // The routes as DefinitionFactory kinds 25 and 28 and KoinDefinition kind 16 build them;
        // their view models and the country dialog's repository come from the app's own definitions.
        val routes = listOf(
            PlaceholderRenderer("core/mine", tag = "acc"),
            EmptyContentElement("dialog/core/country", options = BundleOptions.Dialog),
            BottomSheetRoute("dialog/core/bottomSheet", BottomSheetParams.serializer(), options = BundleOptions.Dialog),
            CommonPage(drawn),
        )
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        // A signed-in user.
        val login = AppServices.loginService
        onMain { (login.holder.value as WBLoginManager).authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }
        assertTrue(onMain { login.logout() })

        drawHost(activity, routes)
        idle()
        onMain { AppServices.router.open("core/mine") }
        waitFor { texts().contains("Country and region") }
        val entry = currentEntry()
        fun dialogs() = dialogsOver(entry)

        // Arcadia is in another business region than the current country: the dialog asks first.
        assertTrue(before.countryInfo.busId != 1)
        fun pickArcadia() {
            tap("Country and region")
            waitFor { texts().contains("Choose country or region") }
            // The served countries, each under its own language's name, as the confirm and the site dialog name them.
            assertEquals(listOf("dialog/core/country", "dialog/core/bottomSheet"), dialogs())
            assertTrue(texts().toString(), texts().containsAll(listOf("Choose country or region", "Arcadia", "Borealia", "Cascadia", "Confirm")))
            assertFalse(texts().contains("Switch region?"))
            tap("Arcadia")
            tap("Confirm")
            assertEquals(listOf("dialog/core/country"), dialogs())
            assertTrue(texts().containsAll(listOf("Switch region?", "Switching to Arcadia signs you out of your account.", "Switch", "Stay")))
        }
        pickArcadia()
        // Stay closes the question and the dialog; the entry offers the list again.
        tap("Stay")
        waitFor { dialogs().isEmpty() }
        assertFalse(texts().contains("Switch region?"))
        pickArcadia()

        // Its terms link comes from the backend and opens as a common page; back returns to the question.
        tap("Terms of use")
        assertEquals(listOf(mapOf("url" to "https://arcadia.marketplace.example/terms", "title" to "Arcadia")), drawn)
        onMain { AppServices.router.submit() }
        idle()
        assertTrue(texts().contains("Switch region?"))

        tap("Switch")
        val after = onMain {
            while (AppServices.siteDataSource.loadLocale().country != "XA") kotlinx.coroutines.delay(10)
            AppServices.siteDataSource.loadLocale()
        }
        idle()
        assertEquals("en" to "XA", after.language to after.country)
        assertFalse("switching business region signs out", onMain { login.logout() })
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idle()
    }
}
