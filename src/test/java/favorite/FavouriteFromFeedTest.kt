package favorite

import androidx.compose.ui.semantics.SemanticsNode
import app.AppServices
import app.router.RouterState
import home.PlaceholderContent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.scrollList
import testing.turnUntil
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.says
import testing.storeSignedUpSession

/**
 * Favourites as a new user does them, with the pages and view models the app's Koin
 * container builds: signed up, the user favourites two items from the home feed (each card's mark
 * turns to remove), finds both in the favourites page and removes one there, which the home
 * page's card then follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["favorite", "home"], qualifiers = "en-rAE-h640dp")
class FavouriteFromFeedTest : BackendTurningTest() {

    /** The [mark] of the card titled [title]. */
    private fun mark(title: String, mark: String) = { node: SemanticsNode -> node.says(mark) && node.parent!!.children.any { it.says(title) } }

    @Test
    fun signedUpUserFavouritesTwoFeedItemsSeesThemAndRemovesOne() {
        storeSignedUpSession("saver@mail.example")
        val koin = GlobalContext.get()
        activity = newActivity()
        drawHost(activity, listOf(koin.get<PlaceholderContent>(), koin.get<FavoriteSectionRenderer>()))
        idle()
        onMain { AppServices.router.open("core/home") }
        val titles = listOf("Blue hatchback, 2018, 60 000 km", "Scooter 125cc, one owner")
        for (title in titles) {
            // The banner and top-picks rows come first: the list scrolls down until the card shows.
            turnUntil({ turn(); scrollList(activity, 200f) }, { texts() }) { nodes().any(mark(title, "Add to favourites")) }
            tap(mark(title, "Add to favourites"))
            waitFor { nodes().any(mark(title, "Remove from favourites")) }
        }

        onMain { AppServices.router.open("core/favorite") }
        waitFor { texts().containsAll(titles) }
        tap(mark(titles[0], "Remove from favourites"))
        waitFor { !texts().contains(titles[0]) }
        assertTrue(texts().contains(titles[1]))

        // Back on the home page, the removed item's card offers to favourite it again.
        onMain { RouterState.state.value!!.first.get()!!.popBackStack() }
        turnUntil({ turn(); scrollList(activity, -200f) }, { texts() }) { nodes().any(mark(titles[0], "Add to favourites")) }
        turnUntil({ turn(); scrollList(activity, 200f) }, { texts() }) { nodes().any(mark(titles[1], "Remove from favourites")) }
    }
}
