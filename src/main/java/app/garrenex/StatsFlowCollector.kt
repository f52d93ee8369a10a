package app.garrenex

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class StatsFlowCollector(
    private val state: MutableState<IntOffset>
) : suspend (PointerInputScope) -> Unit {

    /**
     * Drags update the offset state. The call suspends for as long as the pointer input stays
     * active.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures { _, dragAmount ->
            // Drag deltas are rounded per axis and added: offset (10, 5) with a drag of (2.6,
            // -1.4) becomes (13, 4).
            state.value = IntOffset(
                state.value.x + dragAmount.x.roundToInt(),
                state.value.y + dragAmount.y.roundToInt()
            )
        }
    }
}
