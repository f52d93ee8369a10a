package playback

// These are the media3 ExoPlayer library's public API under the names the app's files use.

typealias PlayerError = androidx.media3.exoplayer.ExoPlaybackException
typealias QueuedMessage = androidx.media3.exoplayer.PlayerMessage
