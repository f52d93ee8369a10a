package app.file.pages

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.media3.ItemsState
import org.robolectric.shadows.ShadowToast
import com.ok.intl.feature.file.BigImgPageParams
import kotlinx.coroutines.runBlocking
import nav.params.CommonParams
import network.SerializableRoute
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.descriptionsOf
import testing.idleTenTimes
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes

/**
 * The big-image picker the way the app opens it through the router: `publish/gallery` pages
 * through the given images from the given page, selects up to the limit and gives the selection back
 * as `selectedImgs` JSON.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.media3"])
class BigImgPageTest {
    /** A blank page under the media pages. */
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity

    private fun idle() = idleTenTimes()

    private fun nodes() = unmergedNodes(activity)

    private fun texts() = textsOf(nodes())
    private fun descriptions() = descriptionsOf(nodes())

    /** Taps the nearest clickable node around the node [matches] picks, as a finger would. */
    private fun tap(matches: (SemanticsNode) -> Boolean) {
        tapNearest(nodes(), matches)
        idle()
    }


    private fun tapText(text: String) = tap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @After
    fun stopContainer() {
        // Leaving the host clears the router's controller for the next test.
        if (::activity.isInitialized) activity.setContent { }
        idle()
        GlobalContext.stopKoin()
    }

    private fun showHost(vararg routes: SerializableRoute<*>) {
        // As KoinDefinition kind 8 builds the view model.
        loadKoinModules(module { viewModel { ItemsState() } })
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.resourceProvider.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, listOf(Page()) + routes, null, currentComposer, 0)
        }
        idle()
    }

    @Test
    fun bigImagePickerSelectsUpToTheLimitAndGivesTheSelectionBack() = runBlocking {
        // The route as KoinDefinition kind 3 builds it.
        showHost(BigImgPageRoute("publish/gallery", BigImgPageParams.serializer(), "pic"))
        val imgs = listOf("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")
        var back: Any? = null
        AppServices.resourceProvider.openWithParams(
            "publish/gallery",
            hashMapOf("imgs" to JSONArray(imgs).toString(), "selectedImgs" to JSONArray(listOf(imgs[0])).toString(), "maxSize" to "2", "initialPage" to "1"),
        ) { back = it }
        idle()
        // It opens on the second image, which is not selected yet.
        assertTrue(descriptions().contains(imgs[1]))
        assertTrue(texts().containsAll(listOf("Select", "Done (1/2)")))
        tapText("Select")
        assertTrue(texts().containsAll(listOf("Selected", "Done (2/2)")))

        // On the third image the limit is reached: a toast says so and nothing is added.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        idle()
        tapText("Select")
        assertEquals("You can select up to 2 images", ShadowToast.getTextOfLatestToast())
        assertTrue(texts().contains("Done (2/2)"))

        tapText("Done (2/2)")
        @Suppress("UNCHECKED_CAST")
        val json = JSONArray((back as Map<String, String>)["selectedImgs"])
        assertEquals(listOf(imgs[0], imgs[1]), (0 until json.length()).map { json.getJSONObject(it).getString("filePath") })
    }
}
