package app.compose2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class CollectLoopLambda(
    var value: AwaitPointerEventScope? = null,
) {
    // Waits for pointer events in the initial pass forever; never returns.
    suspend fun AwaitPointerEventScope.invoke() {
        // The scope is stored before the loop because the loop below never exits.
        value = this
        while (true) {
            // The event is read in the Initial pass and then dropped.
            awaitPointerEvent(PointerEventPass.Initial)
        }
    }
}
