package favorite

import android.view.MotionEvent
import app.AppServices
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.says
import testing.RecordingRoute
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The favourites page (`core/favorite`) opened through the router in the app's nav host, with its
 * view model built as DefinitionFactory kind 13 builds it, for a signed-in user: an item favourited
 * from a card is listed (with nothing favourited the page says so), a tap on it opens its page; removing it takes it off the
 * page and off the backend's list and tells the home feed; a pull on the page loads it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["favorite"])
class FavoriteRouteTest : BackendTurningTest() {
    private val emitter = EventEmitterViewModel()

    @Test
    fun favouritedItemIsListedAndRemovingItTakesItOff() {
        loadKoinModules(module { viewModel { FavoriteViewModel(emitter = emitter) } })
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }
        activity = newActivity()
        val opened = mutableListOf<JsonObject?>()
        drawHost(activity, listOf(FavoriteSectionRenderer("core/favorite", tag = "favorite"), RecordingRoute("core/RN", JsonObject.serializer(), opened)))
        idle()
        val events = mutableListOf<HomeEvent>()
        CoroutineScope(Dispatchers.Main).launch { emitter.eventFlow.collect { events += it } }

        // Nothing favourited yet: the page says so.
        onMain { AppServices.router.open("core/favorite") }
        waitFor { texts().contains("No favourites yet.") }

        // Favourited from a card, as the home feed does; the page opened again lists it.
        onMain { HomeFavouriteRepository.addFavourite("1003", {}, { _, _ -> }) }
        onMain { AppServices.router.open("core/favorite") }
        waitFor { texts().contains("Two-room flat near the park") }
        assertTrue(texts().contains("Parkside"))
        assertFalse(texts().contains("Blue hatchback, 2018, 60 000 km"))

        // A tap on the card opens the item's page (RN DetailPage); back, the item is still listed.
        tap { it.says("Two-room flat near the park") }
        waitFor { opened.isNotEmpty() }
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
