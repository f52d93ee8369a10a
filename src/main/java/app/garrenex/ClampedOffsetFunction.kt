/*
 * Reads the shared drag offset and clamps each axis so an item of the given size stays in bounds;
 * the density argument is not read.
 */
package app.garrenex

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Keeps the offset within [0, maxWidth - size] x [0, maxHeight - size], never below 0.
class ClampedOffsetFunction(
    private val maxWidth: Int,
    private val size: Int,
    private val maxHeight: Int,
    private val state: MutableState<IntOffset>
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        val x = state.value.x
        val y = state.value.y
        // Example: x=500, maxWidth=400, size=50 gives 350; maxOf applies last, so a size above
        // maxWidth yields 0.
        return IntOffset(
            maxOf(0, minOf(x, maxWidth - size)),
            maxOf(0, minOf(y, maxHeight - size))
        )
    }
}
