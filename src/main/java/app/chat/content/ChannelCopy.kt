/*
 * Wraps the receiver in a byte channel produced in DetachedScope with auto-flush. The producer
 * reads the receiver into one pooled segment buffer and reports the running byte count and limit
 * to block after each read. unwrapCancellation strips wrapping CancellationException layers from a
 * failure cause.
 */
package app.chat.content

import app.notify.DetachedScope
import app.ui.helpers.produceByteChannel
import io.ktor.utils.io.o_2
import io.ktor.utils.io.r_2
import io.pool.BufferPools
import mj.AppModuleProvider
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

val firstProvider = AppModuleProvider()
val secondProvider = AppModuleProvider()
val thirdProvider = AppModuleProvider()
val fourthProvider = AppModuleProvider()
val fifthProvider = AppModuleProvider()

/**
 * block gets the running total, not the size of each read: reads of 4 and then 6 bytes with no
 * limit give block(4, -1) and then block(10, -1).
 */
fun r_2.copyChannel(
    context: CoroutineContext,
    limit: Long? = null,
    block: suspend (Long, Long) -> Unit
): o_2 = DetachedScope.produceByteChannel(context, autoFlush = true) {
    val source = this@copyChannel
    // The buffer goes back to the pool in the finally block, so it is returned even when a read or
    // block throws.
    val buffer = BufferPools.segmentPool.pop()
    try {
        var copied = 0L
        val limit0 = limit ?: -1L
        while (!source.o()) {
            val read = source.t(buffer, 0, buffer.size)
            X.O(buffer, read)
            copied += read.toLong()

            block(copied, limit0)
        }

        // Pass the source's close cause on; report once even if nothing was copied
        val rc = source.n()
        X.i(rc)
        if (rc == null && copied == 0L) {
            block(copied, limit0)
        }
    } finally {
        BufferPools.segmentPool.push(buffer)
    }
}.channel

/**
 * Walks down the cause chain past each CancellationException and returns the first cause of
 * another type: Cancellation(Cancellation(IOException)) gives the IOException.
 */
fun unwrapCancellation(cause: Throwable): Throwable {
    var current: Throwable? = cause
    while (current is CancellationException) {
        // A self-referencing cause would loop forever
        if (current == current.cause) {
            return cause
        }
        current = current.cause
    }
    // If the chain ends in a CancellationException with no cause, current is null here and the
    // original cause is returned.
    return current ?: cause
}
