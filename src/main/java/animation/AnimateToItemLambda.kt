/*
 * Brings the shown item to a target item. A different item is switched through the exclusive
 * runner on the state's dispatcher, and only when a callback exists. The same item has its
 * leftover offset animated to zero.
 */
package animation

import app.lambdas.AnimationRunner
import app.lambdas.Callback2
import app.lambdas.CodecEventListener
import app.lambdas.ExclusiveRunner
import app.lambdas.FloatAnimator
import app.lambdas.SwitchItemLambda
import app.notify.CoroutineScope
import compose.animation.DispatchLambda
import items.ItemInfo

suspend fun CoroutineScope.animateToItem(state: CodecEventListener, target: ItemInfo, scrollState: Callback2) {
    val currentItem = state.currentItem.value
    if (currentItem != target) {
        val callback = state.callback
        if (callback != null) {
            ExclusiveRunner.run(state.dispatcher, SwitchItemLambda(null, state, callback, target, null))
        }
    } else {
        // Same item: animate the remaining offset back to zero.
        val millis = (scrollState.scrollOffset.value as Number).toLong() / 1000000
        val density = state.density
        val scale = density.scale()
        // The tween length is the density scale times millis, truncated to Int; for example, scale
        // 2.0 and millis 5 give 10.
        val spec = AnimationRunner.tween((density.scale() * millis).toInt())
        val block = DispatchLambda(this, state, target, 2)
        FloatAnimator.animate(scale, 0.0f, spec, block)
    }
}
