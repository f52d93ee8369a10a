package loadstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/** A text given as a string resource or as text. */
class TextRes(val id: Int?, val text: String?) {
    fun resolve(composer: Composer): String? =
        if (id == null) text else (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)
}

/** An error page's image, title, message and action label. */
class ErrorInfo(val image: Int?, val title: TextRes?, val message: TextRes?, val action: TextRes?)

/** Where a login-gated page stands. */
sealed class LoginState
object NotLoggedIn : LoginState()
object LoggedIn : LoginState()
class LoadFailed(val message: String) : LoginState()

/** The content has loaded. */
typealias LoadedState = ui.state.LoadedState

/** An empty page's texts: its title and its message (ChatComposeUtils.LoadStateContent's empty page). */
class EmptyContent(val title: localization.MessageContent, val message: localization.MessageContent)

/** Nothing to show: the empty page with [content] (null: the default texts). */
class EmptyState(val content: EmptyContent?) : ui.state.UiState()

/** The content can't be had here: the error page [info] (null: the default one). */
open class UnavailableState(val info: ui.state.ErrorInfo?) : ui.state.UiState()

/** The loading cover's pointer block (kind 2): the first commit's app.compose2.CollectSuspendLambda awaits every touch, so nothing under the cover is tapped. */
fun PointerBlocker(kind: Int, completion: Continuation<*>?): suspend PointerInputScope.() -> Unit = {
    app.compose2.CollectSuspendLambda().invoke(this)
}

/**
 * The home feed's footer state on which SwitchThunk kind 14 asks for the next page at an overscroll: idle (a first
 * page that fits the screen can't be scrolled to its end). A failed page is the footer's error state instead
 * (HomeViewModel.appendFeed): MapComposeLambda kind 4 shows it, and a tap on it asks again.
 */
typealias PageFailed = loadmore.IdleLoadState
