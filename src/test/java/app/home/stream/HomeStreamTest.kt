package app.home.stream

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.banner.UpdateViewModel
import app.connect.EventEmitterViewModel
import app.home.repository.HomeRepository
import app.login.WBLoginManager
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import home.HomeViewModel
import home.PlaceholderContent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendScreenTest
import testing.RecordingRoute
import testing.navHost
import testing.newActivity
import testing.onMain
import testing.scrollList
import testing.shown
import testing.tap

/**
 * The home page's recommendation waterfall (core/home) with its stream view model built as
 * DefinitionFactory kind 16 builds it, over one emitter with the page's view model: the first
 * /bff/feed items show, scrolling to the end loads the next pages, a recommended card opens its
 * item through the router, and a signed-in user's favourite mark on a card turns over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.home.stream"], qualifiers = "h640dp")
class HomeStreamTest : BackendScreenTest() {
    @Test
    fun recommendedItemsShowPageOnScrollOpenAndFavourite() {
        val emitter = EventEmitterViewModel()
        loadKoinModules(module {
            viewModel { HomeViewModel(homeRepository = HomeRepository(), application = androidApplication(), emitter = emitter, regionRepository = get()) }
            viewModel { UpdateViewModel(emitter = emitter, application = androidApplication()) }
            viewModel { HomeStreamViewModel(emitter = emitter, application = androidApplication()) }
        })
        // A stored session, so the favourite request passes the login check.
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }

        val opened = mutableListOf<JsonObject?>()
        val activity = newActivity().also { activity = it }
        val navHost = navHost()
        val routes = listOf(PlaceholderContent("core/home", tag = "home"), RecordingRoute("core/RN", JsonObject.serializer(), opened))
        activity.setContent { navHost(rememberNavController(), "core/home", Modifier, routes, null, currentComposer, 0) }

        // The first feed page's items; the last page's come only after scrolling to the end.
        idleUntil { shown(activity, "Blue hatchback, 2018, 60 000 km") }
        assertEquals(false, shown(activity, "Touring motorbike, serviced"))
        idleUntil {
            scrollList(activity, 100000f)
            shown(activity, "Touring motorbike, serviced")
        }

        // Favouriting a recommended card turns its mark over.
        tap(activity, "Add to favourites")
        idleUntil { shown(activity, "Remove from favourites") }

        // A recommended card opens its item's page.
        tap(activity, "Touring motorbike, serviced")
        idleUntil { opened.isNotEmpty() }
        assertEquals("1010", opened.last()!!["params"]!!.jsonObject["infoId"]!!.jsonPrimitive.content)
        activity.setContent { }
    }
}
