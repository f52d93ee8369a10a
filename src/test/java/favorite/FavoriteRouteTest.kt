package favorite

import android.view.MotionEvent
import app.AppServices
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.connect.ConnectDestination
import app.connect.EventEmitterViewModel
import app.connect.HomeEvent
import app.connect.OnFavoriteItemUpdate
import app.im.unread.HomeFavouriteRepository
import app.login.WBLoginManager
import app.login.bridge.LoginType
import app.media.FavoriteRepository
import com.dortefen.service.api.login.LoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import backend.AnalyticsBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.all
import testing.composeRoot
import testing.drawHost
import testing.newActivity
import testing.says
import testing.RecordingRoute
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The Favorite tab of the main screen (`core/main`) opened through the router in the app's nav host,
 * with its view model built as DefinitionFactory kind 13 builds it, for a signed-in user: with nothing
 * favourited the page says so and its button goes to the Home tab; an item favourited from a card is
 * listed, a tap on it opens its page; removing it takes it off the page and off the backend's list
 * and tells the home feed; a pull on the page loads it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["favorite"])
class FavoriteRouteTest : BackendTurningTest() {
    private val emitter = EventEmitterViewModel()

    /** The bottom bar's tab labelled [label] (merged, as a user sees it). */
    private fun tab(label: String): SemanticsNode = all(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        .first { it.config.getOrNull(SemanticsProperties.Selected) != null && it.says(label) }

    private fun openTab(label: String) = onMain { tab(label).config[SemanticsActions.OnClick].action!!.invoke() }

    @Test
    fun favouritedItemIsListedAndRemovingItTakesItOff() {
        loadKoinModules(module { viewModel { FavoriteViewModel(emitter = emitter) } })
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }
        activity = newActivity()
        val opened = mutableListOf<JsonObject?>()
        drawHost(activity, listOf(ConnectDestination("core/main", tag = "main"), RecordingRoute("core/RN", JsonObject.serializer(), opened)))
        idle()
        val events = mutableListOf<HomeEvent>()
        CoroutineScope(Dispatchers.Main).launch { emitter.eventFlow.collect { events += it } }

        // Nothing favourited yet: the Favorite tab says so (reported shown, with no content), and its button goes to the Home tab.
        AnalyticsBackend.reportThreshold = 1
        val reported = { event: String -> AnalyticsBackend.events().any { "eventName=$event" in it } }
        onMain { AppServices.router.open("core/main") }
        waitFor { texts().contains("Favorite") }
        openTab("Favorite")
        waitFor { texts().contains("No favourites yet.") }
        waitFor { reported("favourite_show") && reported("no_content_show") }
        tap("Browse the home page")
        waitFor { tab("Home").config[SemanticsProperties.Selected] }

        // Favourited from a card, as the home feed does; the tab opened again lists it.
        onMain { HomeFavouriteRepository.addFavourite("1003", {}, { _, _ -> }) }
        openTab("Favorite")
        waitFor { texts().contains("Two-room flat near the park") }
        assertTrue(texts().contains("Parkside"))
        assertFalse(texts().contains("Blue hatchback, 2018, 60 000 km"))

        // A tap on the card opens the item's page (RN DetailPage); back, the item is still listed.
        tap { it.says("Two-room flat near the park") }
        waitFor { opened.isNotEmpty() && reported("favourite_click") }
        AnalyticsBackend.reportThreshold = 20
        assertEquals("1003", opened.last()!!["params"]!!.jsonObject["infoId"]!!.jsonPrimitive.content)
        CoroutineScope(Dispatchers.Main).launch { AppServices.router.submit() }
        waitFor { texts().contains("Two-room flat near the park") }

        // Its remove mark takes it off the page and off the backend's list, and tells the home feed.
        tap { it.says("Remove from favourites") && it.parent!!.children.any { c -> c.says("Two-room flat near the park") } }
        waitFor { !texts().contains("Two-room flat near the park") }
        assertEquals(listOf<HomeEvent>(OnFavoriteItemUpdate("1003")), events)
        val page = onMain { FavoriteRepository().loadFavorites(1, 10) }
        assertEquals(emptyList<Any>(), page.data!!.data)

        // Favourited from another card while the page shows, it is listed after a pull on the page.
        onMain { HomeFavouriteRepository.addFavourite("1002", {}, { _, _ -> }) }
        val view = activity.window.decorView
        val touch = { action: Int, y: Float -> view.dispatchTouchEvent(MotionEvent.obtain(0L, (y * 10).toLong(), action, 100f, y, 0)); idle() }
        touch(MotionEvent.ACTION_DOWN, 40f)
        for (y in 60..440 step 20) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 440f)
        waitFor { texts().contains("Scooter 125cc, one owner") }
    }
}
