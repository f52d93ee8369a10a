/*
 * Packs several unrelated roles into one class, picked by nibbleStatus at construction: target
 * holds the delegate and nibbleAddress holds a 64-bit value read according to the role. Kind 7
 * nodes form a growable bit set. Each keeps 64 bits in nibbleAddress and links to the next 64
 * through a child in target, which ensureChild creates on demand. Other roles snap accumulated
 * drag offsets, forward extractor calls with positions shifted by a start offset, or record a
 * value when onFailure fires.
 */
package app.bits

import adid.SingleSiteState
import analytics.Analytics
import android.util.Log
import api.ApiException
import app.dispatch.OnFailureListener
import app.filter.ImageItem
import app.media.FailureState
import app.runtime2.ExtractorOutputHandler
import app.screen.AppScreensKt
import checks.Preconditions
import extractor.DefaultExtractorInput
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import geometry.Offset
import gestures.Orientation
import input.PointerInputChange
import io.okio.BufferedSource
import util.Assertions

/**
 * target may be a forwarding delegate, an Orientation (or null) for snapOffset, or the next
 * BitChain word; nibbleAddress is bit storage, a packed offset, a start offset or a stored value
 * to match.
 */
class BitChain(
    var target: Any?,
    val nibbleStatus: Int,
    var nibbleAddress: Long
) : ExtractorInput, ExtractorOutput, OnFailureListener {

    constructor(state: SingleSiteState, initialValue: Long) : this(state, 5, initialValue)

    constructor(analytics: Analytics) : this(Preconditions.checkNotNull(analytics), 4, 0L)

    constructor(source: BufferedSource) : this(source, 9, 262144L)

    /**
     * Positions reported later are input.position minus startOffset, and this check keeps them
     * from starting negative; with input at 1000 and startOffset 1000, getPosition first returns
     * 0.
     */
    constructor(input: DefaultExtractorInput, startOffset: Long) : this(input, 1, startOffset) {
        Assertions.checkArgument(input.position >= startOffset)
    }

    constructor(item: ImageItem) : this(item, 6, System.nanoTime())

    /**
     * With kind 7 this is the bit-set node that ensureChild creates; target starts null, so no
     * further word is linked yet.
     */
    constructor(kind: Int) : this(null, kind, 0L)

    constructor(orientation: Orientation) : this(orientation, 8, 0L)

    /**
     * Adds the pointer's movement since its previous position to the offset stored in
     * nibbleAddress, then measures it: the full distance when target is null, otherwise the
     * absolute component along the orientation axis. Below threshold it returns null; at or above,
     * it returns the stored offset pulled back by threshold toward the origin, while nibbleAddress
     * keeps the unreduced total.
     */
    fun snapOffset(change: PointerInputChange, threshold: Float): Offset? {
        val coordinateData = change.previousPosition
        val scaledVector = Offset.minus(change.position, coordinateData)
        val currentAccumulatedOffset = Offset.plus(
            nibbleAddress,
            scaledVector
        )
        nibbleAddress = currentAccumulatedOffset

        val orientationTarget = target as Orientation?

        val componentValue = if (orientationTarget == null) {
            Offset.getDistance(currentAccumulatedOffset)
        } else {
            val directional = if (orientationTarget == Orientation.Horizontal) {
                Offset.getX(currentAccumulatedOffset)
            } else {
                Offset.getY(currentAccumulatedOffset)
            }
            Math.abs(directional)
        }

        return if (componentValue >= threshold) {
            val deletionEvent = if (orientationTarget == null) {
                val originData = nibbleAddress
                val directionComponent = Offset.getDistance(originData)
                // Unit vector times threshold; stored (6, 8) with threshold 5 gives (6, 8) - (3,
                // 4) = (3, 4).
                val normalVector = Offset.div(originData, directionComponent)
                val scaledDeletion = Offset.times(normalVector, threshold)
                Offset.minus(nibbleAddress, scaledDeletion)
            } else {
                val directional = if (orientationTarget == Orientation.Horizontal) {
                    Offset.getX(nibbleAddress)
                } else {
                    Offset.getY(nibbleAddress)
                }

                // Horizontal, stored (30, 5), threshold 10 gives (20, 5); with x = -30 the sign
                // flips and it gives (-20, 5).
                val updatedDirection = directional - Math.signum(
                    if (orientationTarget == Orientation.Horizontal) {
                        Offset.getX(nibbleAddress)
                    } else {
                        Offset.getY(nibbleAddress)
                    }
                ) * threshold

                val residualComponent = if (orientationTarget == Orientation.Horizontal) {
                    Offset.getY(nibbleAddress)
                } else {
                    Offset.getX(nibbleAddress)
                }

                if (orientationTarget == Orientation.Horizontal) {
                    AppScreensKt.packFloats(updatedDirection, residualComponent)
                } else {
                    AppScreensKt.packFloats(residualComponent, updatedDirection)
                }
            }
            Offset(deletionEvent)
        } else {
            null
        }
    }

    /**
     * Bits 64 and up are read from the child at i - 64, so even a read grows the chain.
     */
    fun getBit(i: Int): Boolean {
        return if (i >= 64) {
            ensureChild()
            (target as BitChain).getBit(i - 64)
        } else {
            (nibbleAddress and (1L shl i)) != 0L
        }
    }

    fun setBit(i: Int) {
        if (i >= 64) {
            ensureChild()
            (target as BitChain).setBit(i - 64)
        } else {
            nibbleAddress = nibbleAddress or (1L shl i)
        }
    }

    fun clearBit(i: Int) {
        if (i >= 64) {
            (target as BitChain?)?.clearBit(i - 64)
        } else {
            nibbleAddress = nibbleAddress and (1L shl i).inv()
        }
    }

    /**
     * Shifts bit i and every higher bit in the whole chain up by one, then writes value at i.
     */
    fun insertBit(i: Int, value: Boolean) {
        if (i >= 64) {
            ensureChild()
            (target as BitChain).insertBit(i - 64, value)
        } else {
            // Bit 63 is captured before the shift drops it, to become bit 0 of the next word.
            val bits = nibbleAddress
            val carry = (bits and Long.MIN_VALUE) != 0L
            val lowMask = (1L shl i) - 1L
            // Bits below i stay put and bits from i upward move up one; word 0b101 with i = 1
            // becomes 0b1001, and value true then gives 0b1011.
            nibbleAddress = ((bits and lowMask.inv()) shl 1) or (bits and lowMask)

            if (value) setBit(i) else clearBit(i)

            // The child is shifted whenever it exists, even with a false carry, so its bits still
            // move up; a true carry with no child creates one.
            if (carry || target != null) {
                ensureChild()
                (target as BitChain).insertBit(0, carry)
            }
        }
    }

    /**
     * Inverse of insertBit: returns bit i's old value and moves every higher bit in the chain down
     * by one.
     */
    fun removeBit(i: Int): Boolean {
        return if (i >= 64) {
            ensureChild()
            (target as BitChain).removeBit(i - 64)
        } else {
            val oneShift = 1L shl i
            val removedValue = (nibbleAddress and oneShift) != 0L

            nibbleAddress = nibbleAddress and oneShift.inv()

            // Bit i was cleared first, so rotating the upper part right moves bits i+1..63 down
            // one and leaves bit 63 zero; for i = 2, 0b11011 becomes 0b1111.
            val maskBelow = oneShift - 1L
            nibbleAddress = (nibbleAddress and maskBelow) or
                    java.lang.Long.rotateRight(
                        nibbleAddress and maskBelow.inv(),
                        1
                    )

            // The child's bit 0 moves into this word's bit 63, then the child shifts down too; an
            // emptied child word stays linked.
            val targetChain = target as BitChain?
            if (targetChain != null) {
                if (targetChain.getBit(0)) {
                    setBit(63)
                }
                (target as BitChain).removeBit(0)
            }
            removedValue
        }
    }

    fun clearAll() {
        nibbleAddress = 0L
        (target as BitChain?)?.clearAll()
    }

    /**
     * Counts set bits below position i across the chain; word 0b1011 with i = 2 gives 2. Indexes
     * of 64 and up need their own branch because Kotlin's shl uses only the low six bits of the
     * count, so 1L shl 64 is 1.
     */
    fun countBitsBelow(i: Int): Int {
        val targetChain = target as BitChain?
        return if (targetChain == null) {
            if (i >= 64) {
                java.lang.Long.bitCount(nibbleAddress)
            } else {
                val `mask` = (1L shl i) - 1L
                java.lang.Long.bitCount(nibbleAddress and `mask`)
            }
        } else {
            if (i < 64) {
                val `mask` = (1L shl i) - 1L
                java.lang.Long.bitCount(nibbleAddress and `mask`)
            } else {
                targetChain.countBitsBelow(i - 64) + java.lang.Long.bitCount(nibbleAddress)
            }
        }
    }

    fun ensureChild() {
        if (target == null) {
            target = BitChain(7)
        }
    }

    override fun track(id: Int, type: Int): TrackOutput = (target as ExtractorOutputHandler).track(id, type)

    override fun advancePeekPosition(length: Int) {
        (target as DefaultExtractorInput).advancePeekPosition(length, false)
    }

    override fun resetPeekPosition() {
        (target as DefaultExtractorInput).peekBufferPosition = 0
    }

    override fun readFully(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return (target as DefaultExtractorInput).readFully(buffer, offset, length, allowEndOfInput)
    }

    override fun peekFully(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return (target as DefaultExtractorInput).peekFully(buffer, offset, length, allowEndOfInput)
    }

    override fun endTracks() {
        (target as ExtractorOutputHandler).endTracks()
    }

    /**
     * Position, peek position and length are reported relative to the start offset in
     * nibbleAddress, while reads, peeks and skips pass through unchanged.
     */
    override fun getPeekPosition(): Long {
        return (target as DefaultExtractorInput).getPeekPosition() - nibbleAddress
    }

    override fun getPosition(): Long {
        return (target as DefaultExtractorInput).position - nibbleAddress
    }

    override fun getLength(): Long {
        return (target as DefaultExtractorInput).streamLength - nibbleAddress
    }

    override fun skipFully(length: Int) {
        (target as DefaultExtractorInput).skipFully(length)
    }

    override fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        (target as DefaultExtractorInput).readFully(buffer, offset, length, false)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = (target as DefaultExtractorInput).read(buffer, offset, length)

    /**
     * The map is passed on wrapped in an OffsetSeekMap built from this instance and the given map.
     */
    override fun seekMap(seekMap: SeekMap) {
        val offsetSeekMap = OffsetSeekMap(this, seekMap, seekMap)
        (target as ExtractorOutputHandler).seekMap(offsetSeekMap)
    }

    /**
     * Kind 3 stores nibbleAddress into the FailureState's lastFailure for any exception. Other
     * kinds log the message and store it into a SingleSiteState only for an ApiException whose
     * connection result has error code 24; a null connection result skips the store.
     */
    override fun onFailure(e: Exception) {
        when (nibbleStatus) {
            3 -> {
                (target as FailureState).lastFailure.set(nibbleAddress)
            }

            else -> {
                Log.i("AdvertisingIdClient", "getting error as ${e.message}")
                if (e is ApiException &&
                    e.status.connectionResult?.errorCode == 24
                ) {
                    (target as SingleSiteState).lastFailure.set(nibbleAddress)
                }
            }
        }
    }

    override fun peekFully(buffer: ByteArray, offset: Int, length: Int) {
        (target as DefaultExtractorInput).peekFully(buffer, offset, length, false)
    }

    /**
     * For kind 7, the child's text comes first, then "xx", then this word in binary without
     * leading zeros, so higher words print to the left.
     */
    override fun toString(): String {
        return if (nibbleStatus == 7) {
            if (target == null) {
                java.lang.Long.toBinaryString(nibbleAddress)
            } else {
                target.toString() + "xx" + java.lang.Long.toBinaryString(nibbleAddress)
            }
        } else {
            super.toString()
        }
    }
}
