package http

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * Forwards at most the given number of bytes into the buffer. Flush and close do nothing, so the
 * buffer is never closed here.
 */
class LimitedSink(
    private val delegate: Buffer,
    private var remaining: Long
) : Sink {
    init {
        require(remaining > 0) { "limit has to be grater than 0" }
    }

    // Passes on at most the remaining limit; anything beyond it is not written.
    override fun write(
        source: Buffer,
        byteCount: Long
    ) {
        if (remaining > 0) {
            // With 10 remaining and 25 offered, 10 bytes move over, 15 stay in source and
            // remaining becomes 0.
            val toCopy = minOf(remaining, byteCount)
            delegate.write(source, toCopy)
            remaining -= toCopy
        }
    }

    override fun flush() {}

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun close() {}
}
