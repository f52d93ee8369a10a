package app.video
// media3 exoplayer MediaCodec adapter API under the names the app's files use.

typealias VideoFrameListener = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener

/**
 * A video sink's frame events as app/runtime/TypedHolder (over [VideoRenderer]) takes them: first
 * frame shown, frame dropped, size changed.
 */
interface FrameListener {
    fun renderFirstFrame()
    fun onFrameDropped()
    fun onVideoSizeChanged(w: app.shared.RequestOptionBuilder)
}

/**
 * The video renderer's state those events touch (media3 keeps MediaCodecVideoRenderer's fields
 * private): the surface shown on, the listener's dispatcher, the first-frame flag and the dropped
 * frame count.
 */
class VideoRenderer(val eventDispatcher: app.playback.VideoEvents) {
    var displaySurface: android.view.Surface? = null
    var renderedFirstFrame = false
    var droppedFrames = 0

    fun updateDroppedBufferCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        droppedFrames += droppedInputBufferCount + droppedDecoderBufferCount
    }
}
