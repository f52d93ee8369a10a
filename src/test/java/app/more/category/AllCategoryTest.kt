package app.more.category

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendScreenTest
import testing.navHost
import testing.RecordingRoute
import testing.tap
import testing.shown

/**
 * The all-categories page (core/allCategory) drawn in the app's nav host with its view model built
 * as DefinitionFactory kind 6 builds it: the top categories come from the local backend, a category
 * opens its children, and a leaf opens the RN result list (ResultListPage) through the router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.more.category"])
class AllCategoryTest : BackendScreenTest() {
    @Test
    fun categoriesListFromTheBackendOpenChildrenAndALeafOpensTheResultList() {
        // The app's own Application has set every slot's factory and started the container.
        loadKoinModules(module { viewModel { CategoryListViewModel() } })

        val drawn = mutableListOf<JsonObject?>()
        val routes = listOf(PlaceholderItem("core/allCategory"), RecordingRoute("core/RN", JsonObject.serializer(), drawn))
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        activity.setContent {
            navHost(rememberNavController(), "core/allCategory", Modifier, routes, null, currentComposer, 0)
        }
        // The top categories of the backend's catalogue.
        idleUntil { shown(activity, "Electronics") }
        for (name in listOf("All categories", "Vehicles", "Property")) assertEquals(name, true, shown(activity, name))

        // A category with children opens them, under a breadcrumb back to the top.
        tap(activity, "Electronics")
        idleUntil { shown(activity, "Laptops") }
        assertEquals(true, shown(activity, "Phones"))
        assertEquals(false, shown(activity, "Vehicles"))
        assertEquals(true, shown(activity, "All categories ›"))

        // A leaf opens the RN result list for that category through the router.
        tap(activity, "Laptops")
        idleUntil { drawn.isNotEmpty() }
        // The page params carry bundle 1's result list page and the category.
        assertEquals("1", drawn.last()!!["bundleid"]!!.jsonPrimitive.content)
        val params = drawn.last()!!["params"]!!.jsonObject
        assertEquals("ResultListPage", params["initRoute"]!!.jsonPrimitive.content)
        assertEquals("32", params["initCategory"]!!.jsonObject["id"]!!.jsonPrimitive.content)
        assertEquals("Laptops", params["initCategory"]!!.jsonObject["title"]!!.jsonPrimitive.content)

        // Back on the category page, the search entry opens the RN search page with the current
        // place, in bundle 1's search page.
        val navController = app.router.RouterState.state.value!!.first.get()!!
        navController.popBackStack()
        idleUntil { shown(activity, "Search") }
        val before = drawn.size
        tap(activity, "Search")
        idleUntil { drawn.size > before }
        val search = drawn.last()!!["params"]!!.jsonObject
        assertEquals("1", drawn.last()!!["bundleid"]!!.jsonPrimitive.content)
        assertEquals("EntryPage", search["initRoute"]!!.jsonPrimitive.content)
        assertEquals(true, "initLocation" in search)
        assertEquals(false, "initCategory" in search)

        activity.setContent { }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
