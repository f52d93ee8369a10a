/*
 * Builds composable slots for the city selector: two error panels with a retry action, and a top
 * bar icon button.
 */
package app.chat.startup

import actions.ClickForwarders
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.AppIconButton
import errorview.ErrorPanel
import layoutscope.ToolbarScope
import topbar.TopBarSingletons
import ui.state.ErrorInfo
import uitext.MessageText

internal object SelectorLambda {
    /**
     * copy replaces only the message and keeps the error's other fields. remember keeps one
     * forwarder until function0 changes.
     */
    fun errorContent(function0: () -> Unit): @Composable (ErrorInfo) -> Unit =
        { errorData ->
            ErrorPanel(
                errorData.copy(message = MessageText("", 2131821228, 4)),
                remember(function0) { ClickForwarders(6, function0) },
                Modifier.fillMaxWidth().width(400.dp)
            )
        }

    /**
     * Matches errorContent except for the message text and the forwarder's first argument.
     */
    fun separatedErrorContent(function0: () -> Unit): @Composable (ErrorInfo) -> Unit =
        { errorData ->
            ErrorPanel(
                errorData.copy(message = MessageText(",", 2131821230, 4)),
                remember(function0) { ClickForwarders(7, function0) },
                Modifier.fillMaxWidth().width(400.dp)
            )
        }

    /**
     * The button runs function0 directly and draws the shared icon content.
     */
    fun topBarActions(function0: () -> Unit): @Composable ToolbarScope.() -> Unit =
        {
            AppIconButton(onClick = function0, content = TopBarSingletons.iconContent)
        }
}
