package home

import app.AppServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.scrollList
import testing.startBackend
import backend.LocalBackend

/**
 * The home page as the app's Koin container builds its route: the first commit's HomeRoute
 * draws it (scaffold, refresh box, HomeContent): the header's search banner (the search tips) stands above
 * the feed's list, whose grid draws the banner, and stays while the list scrolls to its end and the next pages load;
 * a page that fails (the backend away) is asked for again by a tap on the grid's footer (MapComposeLambda kind 4).
 */
// Its own sandbox (the extra instrumented package): Koin's compose scope is kept per sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.screen"], qualifiers = "en-rAE-h640dp")
class HomeRouteTest : BackendTurningTest() {

    @Test
    fun homeRouteDrawsTheFeedUnderItsSearchBanner() {
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<PlaceholderContent>()))
        idle()
        onMain { AppServices.router.open("core/home") }
        val banner = "https://img.marketplace.example/banner/spring-sale.png"
        waitFor { texts().contains("Blue hatchback, 2018, 60 000 km") && banner in descriptions() }
        // The banner once (the grid's), the header's search banner above it.
        assertEquals(1, descriptions().count { it == banner })
        // With the backend away the next page fails: the grid's footer says so, and a tap on it asks again.
        LocalBackend.stop()
        waitFor {
            scrollList(activity, 100000f)
            texts().contains("Couldn't load the home page.")
        }
        startBackend()
        tap("Couldn't load the home page.")
        waitFor { !texts().contains("Couldn't load the home page.") }
        waitFor {
            scrollList(activity, 100000f)
            texts().contains("Touring motorbike, serviced")
        }
        assertTrue(texts().any { it in listOf("Search cars", "flats", "phones") })
    }
}
