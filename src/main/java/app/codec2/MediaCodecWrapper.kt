/*
 * Adapts an Android MediaCodec to asynchronous use, and from the same fields also serves as a
 * listener registry and a pairwise list comparer. Each constructor fills the untyped fields for
 * one role, and every method casts them back to that role's types, so a method called on an
 * instance built for another role fails with ClassCastException. In the codec role, configureCodec
 * starts the callback thread, registers the callback and starts the codec. The dequeue methods
 * then take indices that the callback has queued, under the callback's lock, and flush and release
 * coordinate the enqueuer, the codec and that thread.
 */
package app.codec2

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.view.Surface
import app.audio.LoudnessHelper
import app.collections.ObjectVector
import app.crypto.BufferCryptoInfo
import app.futures.FutureUtils
import app.futures.ResultValue
import app.mediacodec.AsyncCodecCallback
import app.mediacodec.BufferEnqueuer
import app.mediacodec.CodecAdapter
import app.mediacodec.FrameRenderedListener
import app.modifiers.FormatEquality
import app.modifiers.ModifierElement
import app.modifiers.ModifierNode
import app.nodes.NodeChain
import app.tasks.TaskRunnable
import app.util.Assertions
import app.util.Platform
import app.video.VideoFrameListener
import com.facebook.react.uimanager.BufferAvailableCallback
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

// One class serves three roles: a listener registry over an observed state,
// an asynchronous MediaCodec adapter and a list diff over two vectors.
@Suppress("UNCHECKED_CAST")
class MediaCodecWrapper : CodecEventListener, CodecAdapter {
    /**
     * Codec role: set once MediaCodec.release has run, so release frees the codec at most once.
     * Diff role: holds shouldAttach.
     */
    var released: Boolean = false
    /**
     * Codec role: 0 after construction, 1 once configureCodec finishes, 2 after release. Diff
     * role: the offset added to both indices in areTokensEqual.
     */
    var state: Int = 0
    /**
     * The MediaCodec, the monitor object guarding listener changes, or the modifier node,
     * depending on role.
     */
    var codec: Any
    /**
     * The AsyncCodecCallback, the AtomicReference shared with every registration, or the before
     * vector, depending on role.
     */
    var asyncHandler: Any
    /**
     * The BufferEnqueuer, the listener-to-registration map, or the after vector, depending on
     * role.
     */
    var listeners: Any
    /**
     * The optional LoudnessHelper, the set of live registrations, or the node chain, depending on
     * role.
     */
    val extras: Any?

    constructor(initialState: ObservableState?) {
        codec = Any()
        state = 0
        released = false
        listeners = HashMap<Any?, Any?>()
        extras = CopyOnWriteArraySet<Any?>()
        asyncHandler = AtomicReference<Any?>(initialState)
    }

    constructor(codec: MediaCodec, thread: HandlerThread, enqueuer: BufferEnqueuer, loudness: LoudnessHelper?) {
        this.codec = codec
        asyncHandler = AsyncCodecCallback(thread)
        listeners = enqueuer
        extras = loudness
        state = 0
    }

    constructor(chain: NodeChain?, node: ModifierNode?, offset: Int, before: ObjectVector?, after: ObjectVector?, shouldAttach: Boolean) {
        extras = chain
        codec = node as Any
        state = offset
        asyncHandler = before as Any
        listeners = after as Any
        released = shouldAttach
    }

    /**
     * Parameters, input buffers and secure input buffers go through the enqueuer rather than
     * straight to the codec.
     */
    override fun setParameters(bundle: Bundle?) {
        (listeners as BufferEnqueuer).setParameters(bundle)
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long) {
        (listeners as BufferEnqueuer).queueInputBuffer(index, offset, size, presentationTimeUs)
    }

    override fun queueSecureInputBuffer(index: Int, info: BufferCryptoInfo?, presentationTimeUs: Long, flags: Int) {
        (listeners as BufferEnqueuer).queueSecureInputBuffer(index, info, presentationTimeUs, flags)
    }

    override fun setFrameRenderedListener(listener: VideoFrameListener?, handler: Handler?) {
        val listener2 = FrameRenderedListener(this, listener, 0)
        (codec as MediaCodec).setOnFrameRenderedListener(listener2, handler)
    }

    /**
     * Passing false discards the buffer without rendering it.
     */
    override fun dropOutputBuffer(index: Int) {
        (codec as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun addListener(executor: Executor?, listener: CodecEventListenerType?) {
        // A listener that is already registered has its old registration disabled and dropped
        // before the new one is stored, so the map and the set each hold at most one registration
        // per listener.
        val listenerHolder = synchronized(codec) {
            val woven = (listeners as HashMap<Any?, Any?>).remove(listener) as ListenerRegistration?
            if (woven != null) {
                woven.enabled.set(false)
                (extras as CopyOnWriteArraySet<Any?>).remove(woven)
            }
            val registration = ListenerRegistration(asyncHandler as AtomicReference<Any?>, executor, listener)
            (listeners as HashMap<Any?, Any?>).put(listener, registration)
            (extras as CopyOnWriteArraySet<Any?>).add(registration)
            registration
        }
        // start runs only after the lock has been released.
        listenerHolder.start(0)
    }

    /**
     * Pending input in the enqueuer is flushed before the codec, and the codec is started again at
     * the end because MediaCodec in asynchronous mode stays stopped after flush.
     */
    override fun flush() {
        (listeners as BufferEnqueuer).flush()
        (codec as MediaCodec).flush()
        val callback = asyncHandler as AsyncCodecCallback
        synchronized(callback.lock) {
            // While this count is above zero, both dequeue methods return -1 without touching
            // their queues.
            callback.pendingFlushCount += 1L
            callback.handler!!.post(TaskRunnable(callback, 29))
        }
        (codec as MediaCodec).start()
    }

    /**
     * Throws IllegalStateException until dequeueOutputBufferIndex has taken a format-change entry
     * (-2) and stored its format here.
     */
    override fun getOutputFormat(): MediaFormat {
        val callback = asyncHandler as AsyncCodecCallback
        synchronized(callback.lock) {
            return callback.currentFormat ?: throw IllegalStateException()
        }
    }

    override fun detachOutputSurface2() {
        (codec as MediaCodec).detachOutputSurface()
    }

    /**
     * Removing a listener that was never added does nothing; a removed registration is also
     * disabled.
     */
    override fun removeListener(listener: CodecEventListenerType?) {
        synchronized(codec) {
            val woven = (listeners as HashMap<Any?, Any?>).remove(listener) as ListenerRegistration?
            if (woven != null) {
                woven.enabled.set(false)
                (extras as CopyOnWriteArraySet<Any?>).remove(woven)
            }
        }
    }

    override fun releaseOutputBufferAt(index: Int, renderTimestampNs: Long) {
        (codec as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    /**
     * Errors reported earlier are rethrown first: the enqueuer's, then the callback's pending,
     * codec and crypto errors, in that order, each cleared before it is thrown so it surfaces only
     * once. Returns -1 while a flush is pending, after shutdown, or when no input index is queued.
     */
    override fun dequeueInputBufferIndex(): Int {
        (listeners as BufferEnqueuer).maybeThrowException()
        val callback = asyncHandler as AsyncCodecCallback
        var index = -1
        synchronized(callback.lock) {
            val pendingError = callback.pendingError
            if (pendingError != null) {
                callback.pendingError = null
                throw pendingError
            }
            val codecError = callback.codecError
            if (codecError != null) {
                callback.codecError = null
                throw codecError
            }
            val cryptoError = callback.cryptoError
            if (cryptoError != null) {
                callback.cryptoError = null
                throw cryptoError
            }
            if (callback.pendingFlushCount <= 0L && !callback.shutDown) {
                val queue = callback.inputIndices
                val head = queue.head
                val tail = queue.tail
                if (head != tail) {
                    if (head == tail) {
                        throw ArrayIndexOutOfBoundsException()
                    }
                    index = queue.elements[head]
                    // Advancing through the mask wraps the head around the ring: with mask 15 (16
                    // slots), head 15 moves to 16 and 15, which is 0.
                    queue.head = (head + 1) and queue.capacityBitmask
                }
            }
        }
        return index
    }

    override fun setPendingParameters(params: BufferAvailableCallback?): Boolean {
        val callback = asyncHandler as AsyncCodecCallback
        synchronized(callback.lock) {
            // Only stores the callback, under the lock; the result is always true.
            callback.bufferAvailableListener = params
            return true
        }
    }

    /**
     * Applies the same error checks and -1 cases as dequeueInputBufferIndex, but reads the output
     * queue.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo?): Int {
        (listeners as BufferEnqueuer).maybeThrowException()
        val callback = asyncHandler as AsyncCodecCallback
        var index = -1
        synchronized(callback.lock) {
            val pendingError = callback.pendingError
            if (pendingError != null) {
                callback.pendingError = null
                throw pendingError
            }
            val codecError = callback.codecError
            if (codecError != null) {
                callback.codecError = null
                throw codecError
            }
            val cryptoError = callback.cryptoError
            if (cryptoError != null) {
                callback.cryptoError = null
                throw cryptoError
            }
            if (callback.pendingFlushCount <= 0L && !callback.shutDown) {
                val queue = callback.outputIndices
                val head = queue.head
                val tail = queue.tail
                if (head != tail) {
                    if (head == tail) {
                        throw ArrayIndexOutOfBoundsException()
                    }
                    index = queue.elements[head]
                    queue.head = queue.capacityBitmask and (head + 1)
                    // A buffer index pairs with the oldest queued BufferInfo, which is copied into
                    // info, so info must be non-null then. The value -2
                    // (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) instead makes the oldest queued
                    // format current; other negative codes are returned unchanged.
                    if (index >= 0) {
                        // A buffer may only be handed out after some format has become current.
                        Assertions.checkNotNull(callback.currentFormat)
                        val pendingInfo = callback.bufferInfos.remove() as MediaCodec.BufferInfo
                        info!!.set(pendingInfo.offset, pendingInfo.size, pendingInfo.presentationTimeUs, pendingInfo.flags)
                    } else if (index == -2) {
                        callback.currentFormat = callback.formats.remove() as MediaFormat
                    }
                }
            }
        }
        return index
    }

    /**
     * i indexes the before vector and i2 the after vector, both shifted by state: with state 3, i
     * 0 and i2 2 compare before[3] with after[5]. They count as equal when they are the same
     * reference, both null, or FormatEquality says so.
     */
    fun areTokensEqual(i: Int, i2: Int): Boolean {
        val offset = state
        val second = (asyncHandler as ObjectVector).content[i + offset] as ModifierElement?
        val second2 = (listeners as ObjectVector).content[offset + i2] as ModifierElement?
        return second == second2 || FormatEquality.equals(second, second2)
    }

    override fun setScalingMode(mode: Int) {
        (codec as MediaCodec).setVideoScalingMode(mode)
    }

    override fun getInputBuffer2(index: Int): ByteBuffer? {
        return (codec as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface2(surface: Surface) {
        (codec as MediaCodec).setOutputSurface(surface)
    }

    public override fun release() {
        try {
            // Only a codec that configureCodec fully started has an enqueuer and a callback thread
            // to shut down; state becomes 2 either way.
            if (state == 1) {
                (listeners as BufferEnqueuer).shutdown()
                val callback = asyncHandler as AsyncCodecCallback
                synchronized(callback.lock) {
                    // Once set, both dequeue methods return -1 for good.
                    callback.shutDown = true
                    callback.thread.quit()
                    callback.clearQueues()
                }
            }
            state = 2
        } finally {
            // The codec is freed at most once, even if the shutdown above threw. On API 30 to 32
            // it is stopped first; if stop throws, the codec is still removed from the loudness
            // helper (API 35 and up) and released before the error is rethrown.
            if (!released) {
                try {
                    if (Platform.sdkInt >= 30 && Platform.sdkInt < 33) {
                        (codec as MediaCodec).stop()
                    }
                } catch (th: Throwable) {
                    if (Platform.sdkInt >= 35) {
                        val loudness = extras as LoudnessHelper?
                        if (loudness != null) {
                            loudness.removeCodec(codec as MediaCodec)
                        }
                    }
                    (codec as MediaCodec).release()
                    released = true
                    throw th
                }
                if (Platform.sdkInt >= 35) {
                    val loudness = extras as LoudnessHelper?
                    if (loudness != null) {
                        loudness.removeCodec(codec as MediaCodec)
                    }
                }
                (codec as MediaCodec).release()
                released = true
            }
        }
    }

    /**
     * A ProcessorHolder in the reference yields ResultValue(null, 1); any other value, null
     * included, is returned through FutureUtils.immediateFuture.
     */
    fun getCurrentState(): ResultValue {
        val current = (asyncHandler as AtomicReference<Any?>).get()
        return if (current is ProcessorHolder) ResultValue(null, 1) else FutureUtils.immediateFuture(current)
    }

    override fun getOutputBuffer2(index: Int): ByteBuffer? {
        return (codec as MediaCodec).getOutputBuffer(index)
    }

    companion object {
        @JvmStatic
        fun configureCodec(wrapper: MediaCodecWrapper, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            val callback = wrapper.asyncHandler as AsyncCodecCallback
            Assertions.checkState(callback.handler == null)
            val thread = callback.thread
            thread.start()
            val handler = Handler(thread.looper)
            val codec = wrapper.codec as MediaCodec
            codec.setCallback(callback, handler)
            callback.handler = handler
            Trace.beginSection("configureCodec")
            codec.configure(format, surface, crypto, flags)
            Trace.endSection()
            (wrapper.listeners as BufferEnqueuer).start()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            if (Platform.sdkInt >= 35) {
                val loudness = wrapper.extras as LoudnessHelper?
                if (loudness != null) {
                    val loudnessController = loudness.controller as LoudnessCodecController?
                    if (loudnessController == null || loudnessController.addMediaCodec(codec)) {
                        Assertions.checkState((loudness.codecs as HashSet<Any?>).add(codec))
                    }
                }
            }
            wrapper.state = 1
        }

        @JvmStatic
        fun describeTrackType(type: Int, prefix: String): String {
            val sb = StringBuilder(prefix)
            if (type == 1) {
                sb.append("Audio")
            } else if (type == 2) {
                sb.append("Video")
            } else {
                sb.append("Unknown(")
                sb.append(type)
                sb.append(")")
            }
            return sb.toString()
        }
    }
}
