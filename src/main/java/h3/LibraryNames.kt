package h3

// Media3 exoplayer analytics library API (androidx.media3.exoplayer.analytics) under the renamed names the app's files use.

typealias h_2 = androidx.media3.exoplayer.analytics.MediaMetricsListener
