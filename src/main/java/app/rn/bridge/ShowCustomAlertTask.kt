/*
 * Shows a custom alert through the given module and passes the user's choice back to the JS
 * callback. The confirm button reports true, and the dismiss button and the close icon both report
 * false.
 */
package app.rn.bridge

import app.carrier.CarrierDialogOptions
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import androidx.compose.ui.window.DialogProperties
import com.facebook.react.bridge.Callback
import com.ok.rn.carrier.modules.WBRNCustomAlert

class ShowCustomAlertTask(
    private val alert: WBRNCustomAlert,
    private val title: String?,
    private val message: String?,
    private val positiveText: String?,
    private val negativeText: String?,
    private val callback: Callback
) {
    suspend fun run() {
        alert.showDialog(
            CarrierDialogOptions(
                title = title ?: "",
                desc = message ?: "",
                confirmButton = positiveText?.let {
                    DialogButton(
                        text = it,
                        onClick = {
                            callback.invoke(true)
                        }
                    )
                },
                dismissButton = negativeText?.let {
                    DialogButton(
                        text = it,
                        onClick = {
                            callback.invoke(false)
                        }
                    )
                },
                closeIcon = DialogCloseIcon(
                    onClick = { callback.invoke(false) },
                    show = true
                ),
                dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        )
    }
}
