/*
 * Starts with a signed-up session stored, draws the host with the placeholder content, opens
 * core/home and waits for the feed's first card. It then favourites an item straight on the
 * backend over HTTP, outside the app's client. Next it asks the rest client for its login state on
 * the main thread, after which the page has to show a Top picks section.
 */
package home

import app.AppServices
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.storeSignedUpSession

/**
 * The home page loads again when the user signs out (its ComponentContainer's login
 * subscription): an item favourited meanwhile shows in the reloaded page's top picks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.reaction"], qualifiers = "en-rAE-h640dp")
class HomeSignOutTest : BackendTurningTest() {
    @Test
    fun homeReloadsWhenTheUserSignsOut() {
        storeSignedUpSession("home.signout@mail.example")
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<PlaceholderContent>()))
        idle()
        onMain { AppServices.router.open("core/home") }
        waitFor { texts().contains("Blue hatchback, 2018, 60 000 km") }
        // This is checked before the favourite is added, so a later Top picks can come only from
        // the reload.
        assertFalse(texts().contains("Top picks"))
        // The base URL is read from the system property named by
        // ClientHolder.BACKEND_URL_PROPERTY; a PUT on infoId 1006 must answer 200.
        val put = URL(System.getProperty(network.ClientHolder.BACKEND_URL_PROPERTY) + "/smartProbe/api/favourite?infoId=1006").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        assertEquals(200, put.responseCode)
        onMain { AppServices.restClient.getLoginState() }
        waitFor { texts().contains("Top picks") }
    }
}
