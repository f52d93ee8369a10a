/*
 * Adapts a SeekableSource to Android's MediaDataSource on API 23 and up, passing size, reads and
 * close straight to the source.
 */
package app.media4

import android.media.MediaDataSource
import androidx.annotation.RequiresApi
import io.okio.SeekableSource
import java.io.IOException
import kotlin.concurrent.withLock

@RequiresApi(23)
internal class StreamMediaDataSource(private val source: SeekableSource) : MediaDataSource() {

    override fun close() {
        source.close()
    }

    @Throws(IOException::class)
    override fun getSize(): Long = source.size()

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        source.lock.withLock {
            // Reading after close throws IllegalStateException with the message closed.
            if (source.closed) {
                error("closed")
            }
        }
        return source.read(position, buffer, offset, size)
    }
}
