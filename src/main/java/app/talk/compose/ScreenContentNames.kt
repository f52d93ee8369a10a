package app.talk.compose

import androidx.compose.runtime.Composable
import app.chat.compose.ChatComposeHelpers
import androidx.compose.ui.res.stringResource
import app.dialog2.DialogButton
import androidx.compose.runtime.currentComposer
import app.chat.ui.ComposeUtils
import com.ok.intl.R

// The names ScreenContentLambda (this package's hub) calls, handed on to the app's own bodies.

/** The swipe buttons of a talk row (com.ok.intl.feature.im.talk.ui's TalkListComposables file). */
@Suppress("UNCHECKED_CAST")
object TalkListComposables {
    @Composable fun MuteToggleAction(muted: Boolean, onClick: Function0<*>) = com.ok.intl.feature.im.talk.ui.MuteToggleAction(muted, onClick as () -> Unit)
    @Composable fun PinToggleAction(pinned: Boolean, onClick: Function0<*>) = com.ok.intl.feature.im.talk.ui.PinToggleAction(pinned, onClick as () -> Unit)
    @Composable fun DeleteSwipeAction(onClick: Function0<*>) = com.ok.intl.feature.im.talk.ui.DeleteSwipeAction(onClick as () -> Unit)
}

/** The account settings page's confirm dialog (hub kind 2): the first commit's alert dialog (app/chat/ui/ComposeUtils.kt AlertDialogContent) with its cancel and confirm buttons, each then [onDismiss]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatComposeHelpers.ScreenScaffold(onDismiss: Function0<*>, onConfirm: Function0<*>) = ComposeUtils.alertDialogContent(
    null, true, null, null, onDismiss, DialogButton(stringResource(R.string.common_cancel)) {}, DialogButton(stringResource(R.string.app_confirm), onConfirm as () -> Unit),
    null, null, currentComposer, 0,
)
