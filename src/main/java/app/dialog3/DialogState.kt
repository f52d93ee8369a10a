package app.dialog3

import androidx.compose.ui.window.DialogProperties
import localization.MessageContent

/**
 * The default onDismiss is built from whatever onClickCancel was passed, because Kotlin defaults
 * can read earlier parameters.
 */
data class DialogState(
	val title: MessageContent,
	val desc: MessageContent,
	val confirmText: MessageContent,
	val cancelText: MessageContent? = null,
	val onClickConfirm: () -> Any?,
	val onClickCancel: () -> Any? = {},
	val onDismiss: () -> Any? = { onClickCancel() },
	val dialogProperties: DialogProperties = DialogProperties(),
)
