package app.dialog3

import U1.z_2
import app.emoji.NullableAction
import chatvideo.Context2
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
	val onClickConfirm: () -> Unit,
	val onClickCancel: () -> Unit = Context2(10),
	val onDismiss: () -> Unit = NullableAction(17, onClickCancel),
	val dialogProperties: z_2 = z_2(7, false, false),
)
