package app.format
// Library API (media3) under the names the app's files use.

typealias Format = androidx.media3.common.Format
typealias FormatHolder = androidx.media3.exoplayer.FormatHolder

/** Drops the stack frames up to the last one of [classNameToDrop], as Kotlin's own null checks do. */
fun <T : Throwable> sanitizeStackTrace(throwable: T, classNameToDrop: String): T {
    val stackTrace = throwable.stackTrace
    var last = -1
    for (i in stackTrace.indices) if (stackTrace[i].className == classNameToDrop) last = i
    throwable.stackTrace = stackTrace.copyOfRange(last + 1, stackTrace.size)
    return throwable
}

/** A suspended caller's continuation (HashHelper.runOnMain resumes it). */
typealias BaseContinuationImpl = kotlin.coroutines.Continuation<Any?>

/** A date-time format under construction (kotlinx-datetime's AbstractDateTimeFormatBuilder, internal there). */
interface FormatBuilder {
    val actualBuilder: FormatStructureBuilder

    /** A new, empty builder of the same kind. */
    fun createEmpty(): FormatBuilder
}

/** The parts of a format added so far, in order (kotlinx-datetime's AppendableFormatStructure). */
class FormatStructureBuilder {
    val formats = ArrayList<Any>()

    fun add(format: Any) {
        formats.add(format)
    }
}

/**
 * Media3's ExoPlayerImpl as the player role of app/errors/PlayerDelegate (BasePlayer's navigation)
 * reads it: the served class is package-private, so its members are named here.
 */
interface PlayerImpl {
    val availableCommands: PlayerCommands
    val currentRepeatMode: Int
    val shuffleModeEnabled: Boolean
    val playbackInfo: PlaybackInfo
    val period: androidx.media3.common.Timeline.Period
    val maxSeekToPreviousPositionMs: Long
    fun verifyApplicationThread()
    fun getCurrentTimeline(): androidx.media3.common.Timeline
    fun getCurrentWindowIndex(): Int
    fun getCurrentPositionMs(): Long
    fun isPlayingAd(): Boolean
    fun getDurationMs(): Long
}

/** The player's available commands: a flag per command number. */
class PlayerCommands(@JvmField val flagSet: CommandFlags)
class CommandFlags(@JvmField val flags: android.util.SparseBooleanArray)

/** Media3's PlaybackInfo (package-private): the playing period and its timeline. */
class PlaybackInfo(@JvmField val periodId: androidx.media3.exoplayer.source.MediaSource.MediaPeriodId, @JvmField val timeline: androidx.media3.common.Timeline)
