package n8

// Compose UI library API (colorResource) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object g_2 {
    /**
     * The option sheet's host (the hub app/chat/ui/ComposeUtils.kt answerSection): the app's bottom sheet
     * (app/ui/helpers ComposeUtils.ModalBottomSheet) shown until [hidden]; once hidden, or on a scrim tap,
     * [onHidden] runs. Defaults bit 2 leaves the sheet's settings at the library's.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun k(
        modifier: androidx.compose.ui.Modifier?, hidden: Boolean, config: sb.i_2?, onHidden: Function0<*>,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            androidx.compose.runtime.LaunchedEffect(hidden) { if (hidden) onHidden() }
        } as (Composer, Int) -> Unit)(composer, 0)
        app.ui.helpers.ComposeUtils.ModalBottomSheet(
            modifier, !hidden, config, onHidden as Function0<Unit>, content, composer, 0, defaults and 4,
        )
    }

    @JvmStatic
    fun v(id: Int, composer: Composer): Color =
        (@Composable { colorResource(id) } as (Composer, Int) -> Color)(composer, 0)
}

/** Play services' dynamite loader thread: it only holds its context class loader, so it waits for ever. */
class f_2(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            while (true) (this as Object).wait()
        }
    }
}

/** A value computed on a coroutine ([O] in app/analytics/LibraryNames.kt starts it): [Y] its result. */
class FutureResult(@JvmField val Y: kotlinx.coroutines.Deferred<Any?>)
