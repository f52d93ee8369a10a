package home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import app.banner.UpdateViewModel
import backend.AnalyticsBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.connect.EventEmitterViewModel
import app.home.repository.HomeRepository
import app.home.stream.HomeStreamViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendScreenTest
import testing.navHost
import testing.scrollList
import testing.RecordingRoute
import testing.tap
import testing.texts

/**
 * The home page (core/home) drawn in the app's nav host with its view model built as
 * DefinitionFactory kind 14 builds it: the banners, category shortcuts and first feed page come
 * from the local backend's /bff/home, scrolling to the end loads the next /bff/feed page, a
 * shortcut opens its page through the router, and the search hint opens the RN search page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["home"], qualifiers = "h640dp")
class HomeFeedTest : BackendScreenTest() {
    private fun shown(activity: ComponentActivity, text: String) = texts(activity).any { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    }

    @Test
    fun homeShowsBannersShortcutsAndTheFeedAndLoadsTheNextPageOnScroll() {
        // The app's own Application has set every slot's factory and started the container.
        loadKoinModules(module {
            viewModel { HomeViewModel(homeRepository = HomeRepository(), application = androidApplication(), emitter = EventEmitterViewModel(), regionRepository = get()) }
            viewModel { UpdateViewModel(emitter = EventEmitterViewModel(), application = androidApplication()) }
            viewModel { HomeStreamViewModel(emitter = EventEmitterViewModel(), application = androidApplication()) }
        })

        val drawn = mutableListOf<JsonObject?>()
        val searched = mutableListOf<JsonObject?>()
        val routes = listOf(PlaceholderContent("core/home", tag = "home"), RecordingRoute("core/allCategory", JsonObject.serializer(), drawn), RecordingRoute("core/RN", JsonObject.serializer(), searched))
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        activity.setContent {
            navHost(rememberNavController(), "core/home", Modifier, routes, null, currentComposer, 0)
        }
        // The first page: search hint, banners, the top categories as shortcuts, the first items.
        idleUntil { shown(activity, "Blue hatchback, 2018, 60 000 km") }
        for (text in listOf("Search cars", "https://img.marketplace.example/banner/spring-sale.png", "Vehicles", "Property", "Electronics")) {
            assertEquals(text, true, shown(activity, text))
        }
        // The later feed pages are not there until the list is scrolled to its end; there each
        // next page loads (pages 2 and 3 of the catalogue's ten items) until the backend has no more.
        assertEquals(false, shown(activity, "Touring motorbike, serviced"))
        // Each scroll to the end asks for the next page, until the footer says there are no more.
        idleUntil {
            scrollList(activity, 100000f)
            shown(activity, "That's everything for now.")
        }
        for (text in listOf("Gaming laptop, barely used", "Phone charger and case bundle", "Touring motorbike, serviced")) {
            assertEquals(text, true, shown(activity, text))
        }

        // A shortcut opens its page through the router.
        scrollList(activity, -100000f)
        idleUntil { shown(activity, "Vehicles") }
        AnalyticsBackend.reportThreshold = 1
        tap(activity, "Vehicles")
        idleUntil { drawn.isNotEmpty() }
        // The tap is reported with the shortcut's name and position.
        idleUntil { AnalyticsBackend.events().any { "eventName=home_category_click" in it && "Vehicles" in it } }
        AnalyticsBackend.reportThreshold = 20

        // Back on the page, the search hint opens the RN search page with the current place.
        app.router.RouterState.state.value!!.first.get()!!.popBackStack()
        idleUntil { shown(activity, "Search cars") }
        tap(activity, "Search cars")
        idleUntil { searched.isNotEmpty() }
        assertEquals(true, "initLocation" in searched.last()!!["params"]!!.jsonObject)
        activity.setContent { }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
