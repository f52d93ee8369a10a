@file:Suppress("UNCHECKED_CAST")

package e0

// Compose animation library API (androidx.compose.animation) under the names the app's files use.

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec

typealias G_2 = androidx.compose.animation.EnterTransition
typealias H_2 = androidx.compose.animation.ExitTransition
typealias k_2 = androidx.compose.animation.AnimatedContentScope
typealias s_2 = androidx.compose.animation.AnimatedVisibilityScope

/** EnterExitTransitionKt with the $default mask: a = fadeIn(animationSpec, initialAlpha), b = fadeOut(animationSpec, targetAlpha). */
object B_2 {
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<*>?, defaults: Int): EnterTransition =
        if (defaults and 1 != 0 || animationSpec == null) androidx.compose.animation.fadeIn()
        else androidx.compose.animation.fadeIn(animationSpec as FiniteAnimationSpec<Float>)

    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<*>?, defaults: Int): ExitTransition =
        if (defaults and 1 != 0 || animationSpec == null) androidx.compose.animation.fadeOut()
        else androidx.compose.animation.fadeOut(animationSpec as FiniteAnimationSpec<Float>)
}

/** Slide(slideOffset, animationSpec) (internal in the library): the slide part of a transition. */
class U_2(@JvmField val offset: (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset, @JvmField val spec: FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>)
/** TransitionData(fade, slide, changeSize, scale, hold, effectsMap) (internal in the library), with the `$default` mask; only the slide is used. */
class W_2(fade: Any?, @JvmField val slide: U_2?, changeSize: Any?, scale: Any?, hold: Boolean, effects: Any?, mask: Int)
/** EnterTransitionImpl(data): slideIn of its slide. */
fun G_2(data: W_2): EnterTransition = androidx.compose.animation.slideIn(data.slide!!.spec, data.slide.offset)
/** ExitTransitionImpl(data): slideOut of its slide. */
fun H_2(data: W_2): ExitTransition = androidx.compose.animation.slideOut(data.slide!!.spec, data.slide.offset)

/** Holder of the colour converter's kinds (j0: colour to vector). */
object c_2 {
    @JvmField val j0: Any = "ColorToVector"
}
