/*
 * Reruns AppScreens' StageActions or PostBackgroundImage with its stored arguments when Compose
 * restarts the scope, setting bit 0 of the changed flags through updateChangedFlags.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Re-runs a four-argument composable of AppScreens: 18 StageActions, 25 PostBackgroundImage. */
class ComposableRestarter(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        // Only kind 18 picks StageActions; every other kind casts the arguments to
        // PostBackgroundImage's types.
        if (kind == 18) app.screen.StageActions(a as stage.StageViewModel, b as stagestate.StageUiState, c as Function1<*, *>, d as android.content.Context, composer, flags)
        else app.screen.PostBackgroundImage(a as Modifier, b as String?, c as Int?, d as Function0<*>, composer, flags)
    }
}
