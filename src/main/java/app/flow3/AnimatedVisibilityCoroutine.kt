/*
 * Waits out config.duration, animating when config.animated is set: toward the base color at 0.45
 * alpha if dismissed, otherwise toward clear. When animation is off it only delays. Afterward
 * onHidden runs if dismissed is false.
 */
package app.flow3

import runtime.MutableState

import graphics.Color3

import app.lambdas.Animatable2
import app.lambdas.animationSpec

import app.notify.CoroutineDelay
import app.notify.CoroutineScope

internal class AnimatedVisibilityCoroutine(
    private val config: ConfigHolder,
    private val animatable: Animatable2<Color3, *>,
    private val onHidden: () -> Unit,
    private val dismissed: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (config.animated) {
            val targetColor = if (dismissed.value) {
                Color3.withAlpha(Color3.base, 0.45f)
            } else {
                Color3.clear
            }
            animatable.animateTo(Color3(targetColor), animationSpec(duration = config.duration))
        } else {
            CoroutineDelay.delay(config.duration.toLong())
        }
        // Read again after suspending, so a change made during the wait counts.
        if (!dismissed.value) {
            onHidden()
        }
    }
}
