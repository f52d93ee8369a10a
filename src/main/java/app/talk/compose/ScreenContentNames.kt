package app.talk.compose

import androidx.compose.runtime.Composable
import app.chat.compose.ChatComposeHelpers
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.ui.dialog.DialogContent
import com.ok.intl.R

// The names ScreenContentLambda (this package's hub) calls, handed on to the app's own bodies.

/** The swipe buttons of a talk row (com.ok.intl.feature.im.talk.ui's TalkListComposables file). */
@Suppress("UNCHECKED_CAST")
object TalkListComposables {
    @Composable fun MuteToggleAction(muted: Boolean, onClick: Function0<*>) = com.ok.intl.feature.im.talk.ui.MuteToggleAction(muted, onClick as () -> Unit)
    @Composable fun PinToggleAction(pinned: Boolean, onClick: Function0<*>) = com.ok.intl.feature.im.talk.ui.PinToggleAction(pinned, onClick as () -> Unit)
    @Composable fun DeleteSwipeAction(onClick: Function0<*>) = com.ok.intl.feature.im.talk.ui.DeleteSwipeAction(onClick as () -> Unit)
}

/** The account settings page's confirm dialog (hub kind 2): the app's dialog with its confirm and cancel buttons. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatComposeHelpers.ScreenScaffold(onDismiss: Function0<*>, onConfirm: Function0<*>) = DialogContent(
    "", "", DialogButton(stringResource(R.string.app_confirm), onConfirm), DialogButton(stringResource(R.string.common_cancel), onDismiss),
    onDismiss as () -> Unit, DialogCloseIcon(false) {}, DialogProperties(),
)
