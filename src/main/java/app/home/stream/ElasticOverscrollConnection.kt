/*
 * Turns leftover horizontal drag past a row's end into a stretch value and springs it back after a
 * fling. onPostScroll adds 70% of the unconsumed drag toward the trailing end into the shared
 * Animatable, capped at maxOverscroll. onPostFling animates that same Animatable back to zero.
 * Nothing is consumed, so parent scrolls still see the full deltas.
 */
package app.home.stream

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Custom NestedScrollConnection to handle elastic overscroll
 */
class ElasticOverscrollConnection(
    private val layoutDirection: LayoutDirection,
    private val overscrollState: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val maxOverscroll: Float
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag) {
            // Sign varies by layout direction. 
            // For Ltr, negative drag dx means dragging left (forward into stretching the tail).
            if (layoutDirection == LayoutDirection.Ltr && available.x < 0) {
                // For example, with value 10, available.x -20 and a max of 100, the result is 10 +
                // 14 = 24. The result is capped at the max but never floored, and only drags
                // toward the trailing end make it grow.
                val targetOverdrag = (overscrollState.value + (-available.x * 0.7f)).coerceAtMost(maxOverscroll)
                // snapTo suspends, so it is launched on scope rather than called from this
                // non-suspending callback.
                scope.launch { overscrollState.snapTo(targetOverdrag) }
            } else if (layoutDirection == LayoutDirection.Rtl && available.x > 0) {
                val targetOverdrag = (overscrollState.value + (available.x * 0.7f)).coerceAtMost(maxOverscroll)
                scope.launch { overscrollState.snapTo(targetOverdrag) }
            }
        }
        return Offset.Zero // Do not consume anything
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Runs after every fling, whatever its direction. It springs back to zero, starting from
        // the leftover horizontal velocity, and returns only once the spring settles or is
        // cancelled.
        overscrollState.animateTo(
            targetValue = 0f,
            animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
            initialVelocity = available.x
        )
        return Velocity.Zero
    }
}
