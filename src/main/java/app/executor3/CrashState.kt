package app.executor3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform

/**
 * The page transitions the router keeps for the nav host: what navigateToRoute and goBack last
 * asked for. Only the members in-build callers use are here.
 */
object CrashState {
    /** Enter transition of the last forward navigation. */
    @JvmField
    var enterAnim: EnterTransition? = null

    /** Exit transition of the last forward navigation. */
    @JvmField
    var exitAnim: ExitTransition? = null

    /** Size transform of the last navigation or return, whichever came last. */
    @JvmField
    var transition: SizeTransform? = null

    /** Enter transition of the last return (goBack). */
    @JvmField
    var navController: EnterTransition? = null

    /** Exit transition of the last return (goBack). */
    @JvmField
    var navState: ExitTransition? = null

    /** painterResource lowered, as the app's lowered icons (map/location/NavigationIconLambda) call it on this holder. */
    @JvmStatic
    fun painterResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        resources.Painters.painterResource(id, composer, changed)
}
