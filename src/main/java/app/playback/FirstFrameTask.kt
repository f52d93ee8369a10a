package app.playback

import android.os.Handler
import androidx.media3.exoplayer.video.VideoRendererEventListener

/** media3's video event dispatcher: the listener's handler [X] and the listener. */
class VideoEvents(@JvmField val X: Handler?, val listener: VideoRendererEventListener?)

/** Tells the listener the first frame was shown on [output] at [renderTimeMs]. */
class FirstFrameTask(val events: VideoEvents, val output: Any, val renderTimeMs: Long) : Runnable {
    override fun run() {
        events.listener?.onRenderedFirstFrame(output, renderTimeMs)
    }
}
