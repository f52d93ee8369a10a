/*
 * Iterates read-only over one of several source types, chosen by kind, which each method
 * dispatches on with a when. hasNext compares the shared index against the source's size or count.
 * next reads at index and then advances it. Byte, int, long and short arrays are returned as their
 * unsigned counterparts. remove always throws UnsupportedOperationException.
 */
package app.mapbuffer

import app.collection.IndexedList
import com.facebook.react.common.mapbuffer.WritableMapBuffer
import java.util.NoSuchElementException
import kotlin.collections.AbstractList

/**
 * Read-only iterator; [kind] selects the source: 0 WritableMapBuffer, 1 ByteArray,
 * 2 IntArray, 3 LongArray, 4 ShortArray, 5 AbstractList, 6 IndexedList, otherwise an Array.
 */
open class ArrayIterator(val source: Any, val kind: Int) : MutableIterator<Any?> {
    /**
     * Each secondary constructor fixes kind for one array type. Kinds 0, 5 and 6 can only be set
     * through the primary constructor. Object arrays use 7, which is handled by the else branch.
     */
    constructor(array: ByteArray) : this(array, 1)
    constructor(array: ShortArray) : this(array, 4)
    constructor(array: IntArray) : this(array, 2)
    constructor(array: LongArray) : this(array, 3)
    constructor(array: Array<out Any?>) : this(array, 7)

    /**
     * Position of the next element to read; each successful next moves it forward by one.
     */
    var index = 0
    override fun hasNext(): Boolean =
        when (kind) {
        0 -> index < (source as WritableMapBuffer).X.size()
        1 -> index < (source as ByteArray).size
        2 -> index < (source as IntArray).size
        3 -> index < (source as LongArray).size
        4 -> index < (source as ShortArray).size
        5 -> index < (source as AbstractList<*>).size
        6 -> index < (source as IndexedList<*>).count()
        else -> index < (source as Array<out Any>).size
    }

    /**
     * Kinds 1 to 5 call hasNext before reading, so a call past the end throws
     * NoSuchElementException; kinds 1 to 4 put the failing index in its message.
     */
    override fun next(): Any? =
        when (kind) {
            0 -> WritableMapEntry(source as WritableMapBuffer, index++)
            // Signed values are reinterpreted bit for bit as unsigned, e.g. byte -1 comes back as
            // UByte 255 and int -1 as UInt 4294967295.
            1 -> {
                if (!hasNext()) {
                    throw NoSuchElementException(index.toString())
                }
                (source as ByteArray)[index++].toUByte()
            }
            2 -> {
                if (!hasNext()) {
                    throw NoSuchElementException(index.toString())
                }
                (source as IntArray)[index++].toUInt()
            }
            3 -> {
                if (!hasNext()) {
                    throw NoSuchElementException(index.toString())
                }
                (source as LongArray)[index++].toULong()
            }
            4 -> {
                if (!hasNext()) {
                    throw NoSuchElementException(index.toString())
                }
                (source as ShortArray)[index++].toUShort()
            }
            5 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                (source as AbstractList<*>)[index++]
            }
            6 -> (source as IndexedList<*>).elementAt(index++)
            else -> try {
                (source as Array<out Any?>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The post-increment has already moved index past the end, so it is moved back to
                // keep index equal to the size after the failure.
                index--
                throw NoSuchElementException(e.message)
            }
        }

    /**
     * Every kind rejects removal with the same message, whatever the source type.
     */
    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
            1 -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
            2 -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
            3 -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
            4 -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
            5 -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
            6 -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
            else -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
        }
    }
}
