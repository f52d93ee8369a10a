@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package status

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// The chat connection's states as AppScreens.kt's connection bar reads them, and its restart lambdas.

sealed class ConnectionState
object Idle : ConnectionState()
object Connecting : ConnectionState()
object Disconnected : ConnectionState()
object Failed : ConnectionState()
object Loading : ConnectionState()

/** Re-runs navigateToStage (kind 6) with the captured arguments. */
internal class ScreenRestarter(val a: String?, val vm: stage.StageViewModel?, val back: Function1<*, *>, val close: Function1<*, *>, val to: Function1<*, *>, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = app.screen.navigateToStage(a, vm, back, close, to, composer, updateChangedFlags(changed or 1))
}

/** Re-runs ConnectionStatusBar with the captured arguments. */
class StatusBarRestarter(val modifier: Modifier, val state: ConnectionState?, val bg: Float, val content: Float, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = app.screen.ConnectionStatusBar(modifier, state, bg, content, composer, updateChangedFlags(changed or 1))
}
