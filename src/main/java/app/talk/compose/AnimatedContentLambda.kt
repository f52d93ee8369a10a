/*
 * Adapts a ComposableLambda to a three-argument function whose second argument must be the
 * caller's Composer: kind 0 calls it inside a Box with the Box scope and flags 6, and any other
 * kind calls it directly with flags 0.
 */
package app.talk.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Animated content lambda. Dispatches on [kind] to one of the composable bodies.
 */
class AnimatedContentLambda(
    val content: ComposableLambda,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                (@Composable { Box {
                    content(this, currentComposer, 6)
                } } as (Composer, Int) -> Unit)(p2 as Composer, 0)
            }
            else -> {
                // No scope argument is passed here, so for non-zero kinds the wrapped lambda must
                // take only a Composer and flags.
                content(p2 as Composer, 0)
            }
        }
    }
}
