package app.video
// media3 exoplayer MediaCodec adapter API under the names the app's files use.

typealias VideoFrameListener = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener
