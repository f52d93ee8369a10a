package playback

// These are the media3 ExoPlayer library's public API under the names the app's files use.

typealias PlayerError = androidx.media3.exoplayer.ExoPlaybackException
typealias QueuedMessage = androidx.media3.exoplayer.PlayerMessage

// ExoPlayer internals (package-private in media3-exoplayer) as app/dispatch2/DispatchTask kind 26 reads them.

/** ExoPlayer's MediaPeriodId: the period's uid; an ad period has an ad group index other than -1. */
data class PeriodKey(val uid: Any, val adGroupIndex: Int = -1) {
    fun isAd(): Boolean = adGroupIndex != -1
}

/** ExoPlayer's PlaybackInfo: the timeline, the playing period and positions in microseconds. */
class PlaybackState(
    @JvmField val timeline: media.MediaTimeline,
    @JvmField val periodKey: PeriodKey,
    @JvmField val positionUs: Long,
    @JvmField val discontinuityPositionUs: Long,
)

/** ExoPlayer's PlaylistTimeline: one timeline made of its children's. */
abstract class CombinedTimeline(@JvmField val timelines: Array<media.MediaTimeline>) : media.MediaTimeline()

/** ExoPlayer's MediaSourceHolder: one playlist entry and its current timeline. */
class SourceEntry(@JvmField var timeline: media.MediaTimeline?)

/** ExoPlayer's ExoPlayerImpl: its playback state and the masking and acknowledgement counters of kind 26. */
class PlayerCore(@JvmField var playbackState: PlaybackState) {
    @JvmField var pendingAcks = 0
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var hasPendingDiscontinuity = false
    @JvmField var maskingIndex = -1
    @JvmField var maskingPositionMs = 0L
    @JvmField val sourceEntries: MutableList<Any?> = ArrayList()
    @JvmField val period = androidx.media3.common.Timeline.Period()

    /** Takes the new state; nothing in the tree listens to the player's changes. */
    @Suppress("UNUSED_PARAMETER")
    fun updateState(state: PlaybackState, timelineChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityPositionUs: Long, mediaItemTransitionReason: Int, repeatCurrentMediaItem: Boolean) {
        playbackState = state
    }
}
