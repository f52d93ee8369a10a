/*
 * Holds the texts, callbacks and window properties of one confirm/cancel dialog; dismissing
 * defaults to an action built from onClickCancel.
 */
package app.dialog3

import androidx.compose.ui.window.DialogProperties
import app.emoji.NullableAction
import chatvideo.Context2
import localization.MessageContent

data class DialogState(
	val title: MessageContent,
	val desc: MessageContent,
	val confirmText: MessageContent,
	val cancelText: MessageContent? = null,
	val onClickConfirm: () -> Any?,
	val onClickCancel: () -> Any? = Context2(10),
	val onDismiss: () -> Any? = NullableAction(17, onClickCancel),
	val dialogProperties: DialogProperties = DialogProperties(),
)
