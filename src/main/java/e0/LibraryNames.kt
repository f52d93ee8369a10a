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
