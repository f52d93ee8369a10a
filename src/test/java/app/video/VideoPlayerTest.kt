package app.video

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
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import androidx.media3.ui.PlayerView
import com.ok.intl.feature.im.video.VideoPageParams
import kotlinx.coroutines.runBlocking
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleTenTimes
import testing.textsOf
import testing.unmergedNodes
import testing.views

/**
 * The video page the way the app opens it through the router: `core/player` plays the given url
 * in a Media3 PlayerView; without a url it shows the placeholder.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.video"])
class VideoPlayerTest {
    /** A blank page under the media pages. */
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity

    private fun idle() = idleTenTimes()

    private fun nodes() = unmergedNodes(activity)

    private fun texts() = textsOf(nodes())

    @After
    fun stopContainer() {
        // Leaving the host clears the router's controller for the next test.
        if (::activity.isInitialized) activity.setContent { }
        idle()
        GlobalContext.stopKoin()
    }

    private fun showHost(vararg routes: SerializableRoute<*>) {
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.resourceProvider.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, listOf(Page()) + routes, null, currentComposer, 0)
        }
        idle()
    }

    @Test
    fun playerShowsThePlayerForAUrlAndThePlaceholderWithout() = runBlocking {
        // The route as inject/DefinitionFactory kind 1 builds it.
        showHost(VideoPlayerContent("core/player", strategy = VideoPageParams.serializer()))
        AppServices.resourceProvider.openWithParams("core/player", hashMapOf("videoUrl" to "https://video.example/a.mp4"))
        idle()
        fun players() = views(activity.window.decorView).filterIsInstance<PlayerView>()
        val player = players().single().player!!
        assertEquals("https://video.example/a.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        AppServices.resourceProvider.openWithParams("core/player", hashMapOf("videoUrl" to " "))
        idle()
        assertTrue(texts().contains("This content is unavailable"))
    }
}
