package f0

// Compose animation core library API (androidx.compose.animation.core) under the names the app's files use.

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

typealias e_2 = androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>

/** AnimationSpecKt: k = tween(durationMillis, delayMillis, easing) with the $default mask (its one caller's offsets). */
object f_2 {
    @JvmStatic
    fun k(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<androidx.compose.ui.unit.IntOffset> =
        androidx.compose.animation.core.tween(
            if (defaults and 1 != 0) androidx.compose.animation.core.AnimationConstants.DefaultDurationMillis else durationMillis,
            if (defaults and 2 != 0) 0 else delayMillis,
            if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )
}

/** Animatable(initialValue, typeConverter) as its lowered `$default` (mask: threshold and label defaulted). */
fun e_2(initialValue: Any?, converter: androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>, threshold: Any?, mask: Int): e_2 =
    androidx.compose.animation.core.Animatable(initialValue, converter, threshold)
