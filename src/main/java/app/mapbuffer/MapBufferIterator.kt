/*
 * Walks a ReadableMapBuffer by an increasing index, wrapping each position in a MapBufferEntry.
 * hasNext stops once the index passes lastIndex, and remove always throws.
 */
package app.mapbuffer

import com.facebook.react.common.mapbuffer.ReadableMapBuffer

/**
 * Read-only iterator over the entries of a [ReadableMapBuffer].
 */
class MapBufferIterator(val buffer: ReadableMapBuffer) : MutableIterator<MapBufferEntry> {
    var index = 0
    val lastIndex = buffer.Y - 1

    override fun hasNext() = index <= lastIndex

    override fun next(): MapBufferEntry {
        return MapBufferEntry(buffer, ReadableMapBuffer.m(index++))
    }

    override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
