/*
 * Pointer-input block that detects drag gestures and forwards each drag to a
 * LocationCallbackBundle built over the shared IntOffset state.
 */
package app.garrenex

import Bd.LocationCallbackBundle
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset

class StatsFlowCollector(
    private val state: MutableState<IntOffset>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(onDrag = LocationCallbackBundle(state, 1))
    }
}
