package app.ui.lambda

import E1.u_2
import E1.z_2

/**
 * Caches offsets computed from a text layout, or sums up the values returned by a
 * delta handler.
 */
class CaretTracker {
    /**
     * Creates a [CaretTracker] that forwards deltas to [layout] in [accumulate].
     */
    constructor(lastOpaqueKey: Int, layout: BitmapStore) {
        // Starts from the given key instead of -1, so a matching first call returns the cached
        // right.
        this.lastOpaqueKey = lastOpaqueKey
        this.layout = layout
    }

    /**
     * Creates an [CaretTracker] tied to the specified text layout.
     */
    constructor(layout: z_2) {
        this.layout = layout
    }

    /**
     * The text layout used by [computeOffset], or the handler used by [accumulate].
     */
    val layout: Any

    /**
     * An opaque value representing the last inputs to [computeOffset].
     */
    var lastOpaqueKey: Int = -1

    /**
     * The last cached offset, or the running total of [accumulate].
     */
    var right: Float = 0f

    fun computeOffset(
        offset: Int,
        includeAnyTypeOfWord: Boolean,
        includeNonWord: Boolean,
        isStart: Boolean,
    ): Float {
        val layout = this.layout as z_2
        // The special case applies only when includeAnyTypeOfWord is set and offset sits on its
        // line's start or end.
        val needsSpecialCase = kotlin.run layoutHelper@{
            if (includeAnyTypeOfWord) {
                val curLineNum =
                    u_2.c(layout.f, offset, includeAnyTypeOfWord)
                val curLineStartOffset = layout.f.getLineStart(curLineNum)
                val curLineEndOffset = layout.f(curLineNum)
                return@layoutHelper offset == curLineEndOffset || offset == curLineStartOffset
            }

            return@layoutHelper false
        }

        // The extra 0..3 encodes `isStart` and `needsSpecialCase` for the same offset.
        val opaqueKey = 4 *
                offset +
                when {
                    isStart -> if (needsSpecialCase) 0 else 1
                    else -> if (needsSpecialCase) 2 else 3
                }

        // For offset 5 at a start without the special case the key is 4*5+1 = 21, so each offset
        // gets four distinct keys.
        if (opaqueKey == lastOpaqueKey) {
            // Same inputs as the cached call.
            return right
        }

        var result = if (isStart) {
            layout.h(offset, includeAnyTypeOfWord)
        } else {
            layout.i(offset, includeAnyTypeOfWord)
        }

        // Without includeNonWord the result is returned but not cached, and the earlier cache
        // survives.
        if (includeNonWord) {
            lastOpaqueKey = opaqueKey
            right = result
        }

        return result
    }

    /**
     * Passes [delta] to the handler and adds what it returns to [right].
     */
    suspend fun accumulate(delta: Float) {
        // The handler must return a Number or the cast throws.
        val consumed = (layout as BitmapStore).invoke(delta)
        right += (consumed as Number).toFloat()
    }
}
