package animation

import androidx.compose.animation.core.generateDecayAnimationSpec

// Compose animation library API (androidx.compose.animation, androidx.compose.animation.core) under the renamed names the app's files use.

typealias EnterExitState = androidx.compose.animation.EnterExitState
typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition

/** TweenSpec's `$default` constructor: mask bit 1 = durationMillis, bit 2 = delay, bit 4 = easing defaulted. */
fun TweenSpec(durationMillis: Int, easing: androidx.compose.animation.core.Easing?, mask: Int): androidx.compose.animation.core.TweenSpec<Float> =
    androidx.compose.animation.core.TweenSpec(
        if (mask and 1 != 0) androidx.compose.animation.core.AnimationConstants.DefaultDurationMillis else durationMillis,
        0,
        if (mask and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing,
    )

/** DecayAnimationSpecImpl(floatSpec), built through FloatDecayAnimationSpec.generateDecayAnimationSpec(). */
fun DecayAnimationSpecImpl(spec: androidx.compose.animation.core.FloatDecayAnimationSpec): androidx.compose.animation.core.DecayAnimationSpec<Float> =
    spec.generateDecayAnimationSpec()

/**
 * R8-merged holder of two unrelated library helpers, as the app's files call them:
 * - `animation(...)`: Lottie Compose `LottieAnimation(composition, modifier, iterations = …)`, lowered and specialised by R8
 *   (clipSpec and the `$default` mask folded away). The only call passes composition, modifier and iterations
 *   (`LottieConstants.IterateForever`, marked static in `changed`); every other argument is a placeholder for a
 *   defaulted parameter, so only those three are handed on and the rest keep LottieAnimation's defaults.
 * - `defaultExtras(owner)`: Koin Compose `org.koin.androidx.compose.defaultExtras(owner)` with its unused Composer
 *   parameter removed by R8; Koin's function needs a Composer, so this reads the same lifecycle API it reads.
 */
object AnimationHelpers {
    @JvmStatic
    fun animation(
        composition: com.airbnb.lottie.LottieComposition?, modifier: androidx.compose.ui.Modifier?,
        isPlaying: Any?, restartOnPlay: Any?, speed: Any?, iterations: Int,
        a6: Any?, a7: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?,
        a15: Any?, a16: Any?, a17: Any?, a18: Any?, a19: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, changed2: Int,
    ) {
        (@androidx.compose.runtime.Composable {
            com.airbnb.lottie.compose.LottieAnimation(composition, modifier ?: androidx.compose.ui.Modifier, iterations = iterations)
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    @JvmStatic
    fun defaultExtras(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else androidx.lifecycle.viewmodel.CreationExtras.Empty
}

/** React Native's animation frame task: a frame task that keeps the choreographer provider it posts to. */
abstract class AnimationFrameTask : frames.FrameTask() {
    @JvmField var choreographerProvider: choreo.ChoreographerProvider? = null
}

/** The composable destinations' navigator (TaskLambda kind 8 pops an entry through it). */
typealias p_2 = androidx.navigation.compose.ComposeNavigator

/** An animated value's holder type that app/errors/PlayerDelegate implements (kind 7); the tree calls none of its members on the type. */
interface AnimatedValue
