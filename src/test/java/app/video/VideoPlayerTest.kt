package app.video

import app.AppServices
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.media3.ui.PlayerView
import app.common.VideoPlayer
import com.ok.intl.feature.im.video.VideoPageParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HostScreenTest
import testing.newActivity
import testing.showHost
import testing.views

/**
 * The video page the way the app opens it through the router: `core/player` plays the given url
 * in a Media3 PlayerView; without a url it shows the placeholder.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.video"])
class VideoPlayerTest : HostScreenTest() {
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

    @Test
    fun theShownPlayerFollowsANewUrl() {
        val url = mutableStateOf("https://video.example/a.mp4")
        activity = newActivity()
        activity.setContent { VideoPlayer(LocalContext.current, url.value) }
        idle()
        url.value = "https://video.example/b.mp4"
        idle()
        val player = views(activity.window.decorView).filterIsInstance<PlayerView>().single().player!!
        assertEquals("https://video.example/b.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
