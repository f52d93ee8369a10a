package player

// These are the media3 library's timeline API under the names the app's files use.

typealias TimelineView = androidx.media3.common.Timeline
typealias PeriodHolder = androidx.media3.common.Timeline.Period
typealias WindowHolder = androidx.media3.common.Timeline.Window

/** Media3's cue list role of app/errors/PlayerDelegate (kind 1): the cues, and whether they are only a placeholder. */
interface Renderable {
    fun isPlaceholder(): Boolean
    fun getValueList(): List<*>
}
