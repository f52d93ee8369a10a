/*
 * Holds the carrier dialog's text, optional buttons and close icon. By default a close icon is
 * shown, and neither back press nor an outside tap dismisses the dialog.
 */
package app.carrier

import androidx.compose.ui.window.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import logging2.DataStateSerializerFactory

data class CarrierDialogOptions(
    val title: String = "",
    val desc: String = "",
    val dismissButton: DialogButton? = null,
    val confirmButton: DialogButton? = null,
    val closeIcon: DialogCloseIcon = DialogCloseIcon(true, DataStateSerializerFactory(21) as () -> Unit),
    val dialogProperties: DialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
)
