package app.dispatch8

// Library members under the renamed names CallbackDispatcher calls on library types (kept in its own
// package, where its calls find them).

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.ok.intl.WubaMainActivity
import io.getstream.log.IsLoggableValidator
import io.getstream.log.StreamLogger
import io.getstream.log.TaggedLogger

/** UTF-8. */
val Charsets.b: java.nio.charset.Charset get() = Charsets.UTF_8

/** The activity's view model, made when first read. */
val WubaMainActivity.viewModelLazy get() = viewModelDelegate

/** The app's logger, under the name the location service's error path calls. */
val app.logging.AppLogger.Companion.instance: logger.Logger get() = app.AppServices.logger
fun logger.Logger.error(tag: String, exception: Throwable?, block: () -> Any?) = log(tag, exception, block)

// Guava's list builder: add, build.
fun <E> ImmutableList.Builder<E>.a(element: E): ImmutableList.Builder<E> = add(element)
fun <E> ImmutableList.Builder<E>.h(): ImmutableList<E> = build()

// Fragments: find by tag.
fun FragmentManager.C(tag: String): Fragment? = findFragmentByTag(tag)

// Stream's tagged logger: tag, writer and validator.
val TaggedLogger.a: String get() = tag
val TaggedLogger.b: StreamLogger get() = delegate
val TaggedLogger.c: IsLoggableValidator get() = validator
fun IsLoggableValidator.e(priority: Int, tag: String): Boolean = isLoggable(priority, tag)
fun StreamLogger.a(priority: Int, tag: String, message: String, throwable: Throwable?) = log(priority, tag, message, throwable)

// media3: a decoder's and a format's MIME type, profile and level support.
val MediaCodecInfo.b: String get() = mimeType
val Format.n: String? get() = sampleMimeType
fun MediaCodecInfo.c(format: Format, checkPerformance: Boolean): Boolean = isFormatFunctionallySupported(format)

// media3: what a player listener is told.
fun Player.Listener.D(metadata: MediaMetadata) = onMediaMetadataChanged(metadata)
fun Player.Listener.v(tracks: Tracks) = onTracksChanged(tracks)
fun Player.Listener.b(cues: CueGroup) = onCues(cues)
fun Player.Listener.n(parameters: PlaybackParameters) = onPlaybackParametersChanged(parameters)
val ExoPlayer.X: ExoPlayer get() = this
val ExoPlayer.V0: MediaMetadata get() = mediaMetadata

// media3: the decoder counters a frame count is taken from.
val DecoderCounters.g: Int get() = droppedBufferCount
val DecoderCounters.e: Int get() = renderedOutputBufferCount

// media3: the metrics listener's pending error and frame counts (private fields).
private fun metricsField(name: String) = MediaMetricsListener::class.java.getDeclaredField(name).apply { isAccessible = true }
var MediaMetricsListener.n: PlaybackException?
    get() = metricsField("pendingPlayerError").get(this) as PlaybackException?
    set(value) = metricsField("pendingPlayerError").set(this, value)
var MediaMetricsListener.x: Int
    get() = metricsField("droppedFrames").getInt(this)
    set(value) = metricsField("droppedFrames").setInt(this, value)
var MediaMetricsListener.y: Int
    get() = metricsField("playedFrames").getInt(this)
    set(value) = metricsField("playedFrames").setInt(this, value)

// Play services: a finished task's lock, state, result and failure.
val Task<*>.a: Any get() = this
val Task<*>.c: Boolean get() = isComplete
val Task<*>.d: Boolean get() = isCanceled
val Task<*>.e: Any? get() = if (isSuccessful) result else null
val Task<*>.f: Exception? get() = if (isCanceled) null else exception

// bc.a_2's kinds take the result as it comes.
operator fun bc.a_2.invoke(p0: Any?) = invoke(p0 as Int)

// media3: a track group's size.
val androidx.media3.common.TrackGroup.a: Int get() = length

// Play services: completes a task source, unless it is complete already.
fun com.google.android.gms.tasks.TaskCompletionSource<Any?>.d(value: Any?): Boolean = trySetResult(value)
