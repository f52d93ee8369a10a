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
