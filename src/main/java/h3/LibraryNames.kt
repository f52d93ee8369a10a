package h3

// Media3 exoplayer analytics library API (androidx.media3.exoplayer.analytics) under the renamed names the app's files use.

typealias h_2 = androidx.media3.exoplayer.analytics.MediaMetricsListener

typealias j = androidx.media3.exoplayer.analytics.PlayerId

/** MediaMetricsListener(context, session) (its private constructor). */
fun h_2(context: android.content.Context, session: android.media.metrics.PlaybackSession?): h_2 =
    h_2::class.java.getDeclaredConstructor(android.content.Context::class.java, android.media.metrics.PlaybackSession::class.java)
        .apply { isAccessible = true }.newInstance(context, session)

/** MediaMetricsListener's playback session (its private field playbackSession). */
val h_2.c: android.media.metrics.PlaybackSession
    get() = h_2::class.java.getDeclaredField("playbackSession").apply { isAccessible = true }.get(this) as android.media.metrics.PlaybackSession

/** AnalyticsCollector.addListener(listener). */
fun androidx.media3.exoplayer.analytics.AnalyticsCollector.a(listener: androidx.media3.exoplayer.analytics.AnalyticsListener) = addListener(listener)

/** When an analytics event happened (its player state at that time). */
typealias a_2 = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
