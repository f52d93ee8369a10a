/*
 * Suspend lambda that ignores its receiver scope and calls d on the stored x_2 holder with
 * NoSiteState.End.
 */
package app.dispatch5

import androidx.compose.foundation.gestures.d
import i0.x_2
import kotlinx.coroutines.CoroutineScope

class SettleSuspendLambda(private val scroller: x_2<NoSiteState>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        scroller.d(NoSiteState.End)
    }
}
