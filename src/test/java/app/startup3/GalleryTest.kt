package app.startup3

import android.net.Uri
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
import app.ui2.DetailImgContent
import com.ok.intl.feature.detail.DetailImgParams
import kotlinx.coroutines.runBlocking
import nav.params.CommonParams
import network.SerializableRoute
import org.json.JSONArray
import org.junit.After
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
 * The image viewers the way the app opens them through the router: `core/gallery` and
 * `core/photoPreview` show the given image urls from the current index.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.startup3"])
class GalleryTest {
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


    @After
    fun stopContainer() {
        // Leaving the host clears the router's controller for the next test.
        if (::activity.isInitialized) activity.setContent { }
        idle()
        GlobalContext.stopKoin()
    }

    private fun showHost(vararg routes: SerializableRoute<*>) {
        // As KoinDefinition kind 23 builds the view model.
        loadKoinModules(module { viewModel { GalleryViewModel() } })
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.resourceProvider.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, listOf(Page()) + routes, null, currentComposer, 0)
        }
        idle()
    }

    @Test
    fun galleryAndPreviewShowTheUrlsWithTheCurrentIndex() = runBlocking {
        val urls = listOf("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg")
        // The routes as KoinDefinition kinds 22 and 4 build them.
        showHost(
            GalleryDestination("core/gallery", com.ok.intl.feature.gallery.RouterPageParams.serializer()),
            DetailImgContent("core/photoPreview", DetailImgParams.serializer()),
        )
        AppServices.resourceProvider.open("okmain://jump/core/gallery?params=" + Uri.encode(JSONArray(urls).let { "{\"list\":$it}" }))
        idle()
        assertTrue(texts().contains("1/3"))
        assertTrue(descriptions().contains(urls[0]))
        // A swipe to the second page moves the index.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        idle()
        assertTrue(texts().contains("2/3"))
        assertTrue(descriptions().contains(urls[1]))
        // The exit icon goes back to the page below.
        tap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("exit") }
        assertTrue(texts().isEmpty())

        // The preview opens on the given index.
        val params = "{\"index\":2,\"hdItems\":${JSONArray(urls)},\"sdItems\":${JSONArray(urls)}}"
        AppServices.resourceProvider.open("okmain://jump/core/photoPreview?params=" + Uri.encode(params))
        idle()
        assertTrue(descriptions().contains(urls[2]))
        assertTrue(!descriptions().contains(urls[0]))
    }
}
