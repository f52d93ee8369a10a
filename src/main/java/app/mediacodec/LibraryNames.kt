package app.mediacodec
// media3 exoplayer MediaCodec adapter API under the names the app's files use.

typealias CodecAdapter = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
