/*
 * Passes a message dialog's title, text, dismiss action, buttons and close icon on to
 * ComposeUtils.alertDialogContent.
 */
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import app.chat.ui.ComposeUtils
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon

/** The message dialog app/talk/compose/ScreenContentLambda calls: the first commit's alert dialog (app/chat/ui/ComposeUtils.kt AlertDialogContent). */
object MessageDialogs {
    /**
     * The second argument is fixed true and two others are null; the current composer is passed
     * with changed set to 0.
     */
    @Composable
    fun MessageDialog(
        title: String, message: AnnotatedString, onDismissRequest: () -> Unit,
        primaryButton: DialogButton, secondaryButton: DialogButton, closeIcon: DialogCloseIcon,
    ) = ComposeUtils.alertDialogContent(title, true, null, message, onDismissRequest, primaryButton, secondaryButton, closeIcon, null, currentComposer, 0)
}
