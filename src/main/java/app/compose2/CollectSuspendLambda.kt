/*
 * Records the given pointer input scope, then waits in its event scope on a loop that never
 * returns.
 */
package app.compose2

import androidx.compose.ui.input.pointer.PointerInputScope

class CollectSuspendLambda(
    var source: PointerInputScope? = null,
) {
    suspend fun invoke(config: PointerInputScope) {
        source = config
        config.awaitPointerEventScope {
            with(CollectLoopLambda()) { invoke() }
        }
    }
}
