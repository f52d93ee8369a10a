/*
 * Wraps Compose material3 dialogs and buttons for lowered callers. Each method casts a @Composable
 * lambda to (Composer, Int) -> Unit and invokes it at once with the caller's composer and 1.
 * ErrorDialog shows a message with an OK button, and LoadStateLayout picks what to draw from a
 * LoginState.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

object StateViews {
    /** An error message with its OK (which dismisses it). */
    @JvmStatic fun ErrorDialog(message: String, kind: Int, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            // A dismiss request (back press or a tap outside) and the OK button both run
            // onDismiss, and the dialog stays until the caller stops calling this.
            AlertDialog({ onDismiss.invoke() }, { TextButton({ onDismiss.invoke() }) { Text("OK") } }, text = { Text(message) })
        } as (Composer, Int) -> Unit)(composer, 1)

    /** A page by its load state: loading, an error page with retry, or the content. */
    @JvmStatic fun LoadStateLayout(
        state: loadstate.LoginState, retry: Function0<*>, login: Function0<*>, modifier: Modifier, loading: Any?, empty: Any?, error: Any?,
        stateContent: Function2<*, *, *>, defaultContent: Function2<*, *, *>, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        // LoggedIn draws content, LoadFailed draws a retry button labelled with its message, and
        // every other state draws stateContent.
        when (state) {
            is loadstate.LoggedIn -> (content as @Composable () -> Unit)()
            is loadstate.LoadFailed -> TextButton({ retry.invoke() }) { Text(state.message) }
            else -> (stateContent as @Composable () -> Unit)()
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
