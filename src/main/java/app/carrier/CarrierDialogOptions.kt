package app.carrier

import app.dialog.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import logging2.DataStateSerializerFactory

/**
 * Every field has a default, so CarrierDialogOptions() gives a dialog with empty texts and no
 * buttons.
 */
data class CarrierDialogOptions(
    val title: String = "",
    val desc: String = "",
    val dismissButton: DialogButton? = null,
    val confirmButton: DialogButton? = null,
    val closeIcon: DialogCloseIcon = DialogCloseIcon(DataStateSerializerFactory(21), true),
    val dialogProperties: DialogProperties = DialogProperties(7, false, false)
)
