@file:Suppress("UNCHECKED_CAST")

package statepage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import state.ScreenState

object StatePages {
    /** A page by its state: a failed load shows the error page with a Retry that runs [onClick]; otherwise [content]. */
    @JvmStatic fun StatePage(
        state: ScreenState?, onClick: Function0<*>, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int
    ) = (@Composable {
        val message = state?.message
        if (message != null) {
            app.widgets.FallbackContent { onClick() }
        } else {
            (content as @Composable () -> Unit)()
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
