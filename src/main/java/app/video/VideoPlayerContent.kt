/*
 * A serializable route screen that plays the video given by its page parameters and shows an error
 * placeholder when no usable URL arrives.
 */
package app.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.common.ErrorPlaceholder
import app.common.VideoPlayer
import network.SerializableRoute
import nav.params.CommonParams
import com.ok.intl.feature.im.video.VideoPageParams
import kotlinx.serialization.KSerializer

class VideoPlayerContent(
    path: String,
    strategy: KSerializer<VideoPageParams>,
) : SerializableRoute<VideoPageParams>(path, strategy) {

    @Composable
    override fun Content(
        pathName: String,
        businessParams: VideoPageParams?,
        basicParams: CommonParams
    ) {
        val videoUrl = businessParams?.videoUrl
        // Null parameters, a null URL, or an empty or whitespace-only URL all lead to the
        // placeholder instead of the player.
        if (videoUrl.isNullOrBlank()) {
            ErrorPlaceholder()
            return
        }
        VideoPlayer(LocalContext.current, videoUrl)
    }

}
