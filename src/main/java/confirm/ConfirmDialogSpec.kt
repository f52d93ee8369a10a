package confirm

import androidx.compose.ui.window.DialogProperties
import localization.MessageContent

// A confirm dialog's content and answers (written from its caller, app/ui/util/ViewHelpers.kt ConfirmDialog).

class ConfirmDialogSpec(
    val title: MessageContent,
    val message: MessageContent,
    val confirmText: MessageContent,
    val cancelText: MessageContent?,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val onDismiss: () -> Unit,
    val properties: DialogProperties = DialogProperties(),
)
