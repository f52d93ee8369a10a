package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.ui.dialog.DialogContent

/** The message dialog app/talk/compose/ScreenContentLambda calls: the app's dialog (app.ui.dialog.DialogContent), the message as plain text. */
object MessageDialogs {
    @Composable
    fun MessageDialog(
        title: String, message: AnnotatedString, onDismissRequest: () -> Unit,
        primaryButton: DialogButton, secondaryButton: DialogButton, closeIcon: DialogCloseIcon,
    ) = DialogContent(title, message.text, secondaryButton, primaryButton, onDismissRequest, closeIcon, DialogProperties())
}
