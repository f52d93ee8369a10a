package home

import app.AppServices
import backend.AnalyticsBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.scrollList

/**
 * The home page's reports: shown for a second it reports home_show (HomeViewModelCallback
 * on the page's start), scrolled down a fifth of the screen it reports home_slide, once; each
 * recommended card that comes into view reports home_recommend_show, the first one also
 * home_recommend_load (HomeContent's feed list, PairActions 24); the header's search banner turns by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.screen", "home"], qualifiers = "en-rAE-h480dp")
class HomeShowTest : BackendTurningTest() {

    private fun reported(event: String) = AnalyticsBackend.events().count { "eventName=$event" in it }

    @Test
    fun homeReportsItsShowAndOneSlide() {
        AnalyticsBackend.reportThreshold = 1
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<PlaceholderContent>()))
        idle()
        onMain { AppServices.router.open("core/home") }
        waitFor { texts().contains("Blue hatchback, 2018, 60 000 km") }
        waitFor { reported("home_show") == 1 && reported("home_recommend_load") == 1 && reported("home_recommend_show") > 0 }
        // The category shortcuts in view are each reported shown (the grid's built-in ones while the page loads, then the page's).
        waitFor { reported("home_category_show") >= 3 }
        val categories = reported("home_category_show")
        // The header's search banner turns to its next search tip after 3 s.
        waitFor { texts().contains("flats") }
        // Scrolled down, more cards come into view; the first card's load is not reported again.
        val shown = reported("home_recommend_show")
        waitFor {
            scrollList(activity, 100f)
            reported("home_slide") == 1
        }
        waitFor { reported("home_recommend_show") > shown }
        assertEquals(1, reported("home_recommend_load"))
        // Once per position, though the category row is drawn again as the list moves.
        assertEquals(categories, reported("home_category_show"))
        AnalyticsBackend.reportThreshold = 20
    }
}
