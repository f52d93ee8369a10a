/*
 * Exposes OkHttp's quiet close and Ktor's internal chunk buffers, pools, packets and
 * ByteBufferChannel under short names, each member forwarding to one library call, and the
 * suppressions let it reach those internal members. A chunk keeps readPosition ≤ writePosition ≤
 * limit ≤ capacity, which it reads through b, c, e and f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package ioutil

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.core.internal.ChunkBuffer as KtorChunkBuffer
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.encodeUTF8
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead
import io.ktor.utils.io.core.internal.prepareWriteHead as prepareWriteHeadAfter
import io.ktor.utils.io.pool.ObjectPool
import okhttp3.internal.closeQuietly

// OkHttp internal library API (okhttp3.internal) and Ktor I/O (io.ktor.utils.io, its core buffers and
// channels) under the readable and renamed names the app's files use.

object CloseUtil {
    /**
     * A null closeable does nothing; otherwise checked close failures are swallowed rather than
     * thrown.
     */
    @JvmStatic fun closeQuietly(closeable: java.io.Closeable?) { closeable?.closeQuietly() }
}

typealias ChunkBuffer = KtorChunkBuffer

object ChunkBuffers {
    /**
     * Passing the head just filled as [current] lets the output commit it before it returns a
     * chunk with room for [size] bytes.
     */
    @JvmStatic fun prepareWriteHead(output: io.ktor.utils.io.core.Output, size: Int, current: KtorChunkBuffer?): KtorChunkBuffer =
        output.prepareWriteHeadAfter(size, current)
    /**
     * Null when the input cannot supply [size] readable bytes.
     */
    @JvmStatic fun prepareReadFirstHead(input: io.ktor.utils.io.core.Input, size: Int): KtorChunkBuffer? =
        input.prepareReadFirstHead(size)
    @JvmStatic fun prepareReadNextHead(input: io.ktor.utils.io.core.Input, current: KtorChunkBuffer): KtorChunkBuffer? =
        input.prepareReadNextHead(current)
    /**
     * Ends a read loop so the input records how much of [current] was consumed.
     */
    @JvmStatic fun completeReadHead(input: io.ktor.utils.io.core.Input, current: KtorChunkBuffer) =
        input.completeReadHead(current)
    /** encodeUTF8 into memory[dstOffset, dstLimit): characters read in the upper 16 bits, bytes written in the lower. */
    @JvmStatic fun encodeUtf8(memory: io.ktor.utils.io.bits.Memory, text: CharSequence, from: Int, to: Int, dstOffset: Int, dstLimit: Int): Int =
        memory.encodeUTF8(text, from, to, dstOffset, dstLimit).value
    @JvmField val EMPTY_BYTES: ByteArray = io.ktor.utils.io.core.internal.EmptyByteArray
}

// Buffer and pool members under their renamed names.
val KtorChunkBuffer.a: io.ktor.utils.io.bits.Memory get() = memory
/**
 * Advances writePosition by [count]: with writePosition 10 and limit 4096, a(100) leaves it at
 * 110, and a count past the limit fails.
 */
fun KtorChunkBuffer.a(count: Int) = commitWritten(count)
/**
 * Readable bytes are c minus b, so b 2 and c 10 leave 8.
 */
val KtorChunkBuffer.b: Int get() = readPosition
val KtorChunkBuffer.c: Int get() = writePosition
val KtorChunkBuffer.e: Int get() = limit
val KtorChunkBuffer.f: Int get() = capacity
fun KtorChunkBuffer.f(limit: Int) = resetForWrite(limit)
/**
 * Gives the chunk back to [pool], and it must not be touched afterwards.
 */
fun KtorChunkBuffer.k(pool: ObjectPool<KtorChunkBuffer>) = release(pool)
val KtorChunkBuffer.Companion.k: ObjectPool<KtorChunkBuffer> get() = KtorChunkBuffer.Pool
/**
 * Each object borrowed here should go back through k(pool).
 */
fun <T : Any> ObjectPool<T>.s(): T = borrow()
fun io.ktor.utils.io.core.BytePacketBuilder.a() = afterHeadWrite()
fun io.ktor.utils.io.core.ByteReadPacket.w(): Long = remaining

// ByteBufferChannel members under their renamed names (internal: the channel class is internal to Ktor).
internal suspend fun ByteBufferChannel.j(source: ByteBufferChannel, limit: Long): Long = source.copyTo(this, limit)
internal val ByteBufferChannel.b: Boolean get() = autoFlush
/**
 * Returns the bytes read into [buffer], or -1 once the channel is closed and drained.
 */
internal suspend fun ByteBufferChannel.s(buffer: KtorChunkBuffer): Int = readAvailable(buffer)
internal suspend fun ByteBufferChannel.N(buffer: io.ktor.utils.io.core.Buffer) = writeFully(buffer)
internal suspend fun ByteBufferChannel.P(buffer: io.ktor.utils.io.core.Buffer) = writeFully(buffer)
internal fun ByteBufferChannel.m(): Int = availableForRead
/**
 * [minWriteSize] is ignored, and the channel flushes whatever it holds.
 */
internal fun ByteBufferChannel.l(@Suppress("UNUSED_PARAMETER") minWriteSize: Int) = flush()
/**
 * False when the channel was already closed; a null cause closes it normally.
 */
internal fun ByteBufferChannel.i(cause: Throwable?): Boolean = close(cause)
