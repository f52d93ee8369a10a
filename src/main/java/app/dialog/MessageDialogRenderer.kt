/*
 * Renders a confirm dialog for a serializable route by copying the title, message and button texts
 * from the decoded params into ConfirmDialog.
 */
package app.dialog

import androidx.compose.runtime.Composable
import com.ok.intl.service.impl.interaction.messagedialog.MessageDialogParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import ui.dialog.ConfirmDialog

class MessageDialogRenderer(
    path: String,
    serializer: KSerializer<MessageDialogParams>,
    options: BundleOptions,
) : SerializableRoute<MessageDialogParams>(path, serializer, options) {

    @Composable
    override fun Content(
        pathName: String,
        params: MessageDialogParams?,
        commonParams: CommonParams
    ) {
        // Null params give null fields.
        val dialogParams = params
        val title = dialogParams?.title
        // Only the message gets a default: a missing message becomes an empty description, while
        // the title and button texts stay null.
        val message = dialogParams?.message.orEmpty()
        val confirmText = dialogParams?.confirmText
        val cancelText = dialogParams?.cancelText
        // No dismiss callback is passed, so onDismiss is always null.
        ConfirmDialog(
            title = title,
            desc = message,
            confirmText = confirmText,
            cancelText = cancelText,
            onDismiss = null,
        )
    }
}
