package loadstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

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
