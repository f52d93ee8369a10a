package app.config
// Library API (media3 mediacodec) under the names the app's files use.

typealias CodecConfiguration = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration

/** Crashlytics' session settings: custom exception events and complete sessions kept. */
data class ExceptionConfig(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
