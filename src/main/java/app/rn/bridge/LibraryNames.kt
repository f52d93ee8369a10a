package app.rn.bridge

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** The page transitions under the renamed name StartupJobLambda uses (transitions/PageTransitions.kt): a = enter, b = exit. */
object e0 {
    fun a(): EnterTransition = transitions.enterTransition()

    fun b(): ExitTransition = transitions.exitTransition()
}
