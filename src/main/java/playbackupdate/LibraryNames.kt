package playbackupdate

/** ExoPlayer's PlaybackInfoUpdate (media3-exoplayer, package-private): a state from the playback thread and how many operations it acknowledges. */
class StateUpdate(
    @JvmField val state: Any?,
    @JvmField val ackCount: Int,
    @JvmField val hasDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
)
