/*
 * Wraps composable content as a slot for an async image, rendering the same content whatever
 * contentType, scope or image state is given.
 */
package mb

import U4.SubcomposeAsyncImageScope
import androidx.compose.runtime.Composable

class SubcomposeImageSlot(private val content: @Composable () -> Unit, private val contentType: Int) {
    // Both image states show the same content.
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, imageState: Any) {
        when (contentType) {
            0 -> content()
            else -> content()
        }
    }
}
