package app.rn.bridge

import app.carrier.CarrierDialogOptions
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import U1.z_2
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
                description = message ?: "",
                actionButton1 = positiveText?.let {
                    DialogButton(
                        text = it,
                        onClick = {
                            callback.invoke(true)
                        }
                    )
                },
                actionButton2 = negativeText?.let {
                    DialogButton(
                        text = it,
                        onClick = {
                            callback.invoke(false)
                        }
                    )
                },
                closeSetting = DialogCloseIcon(
                    onClose = { callback.invoke(false) },
                    showCloseIcon = true
                ),
                dialogProperties = z_2(4, false, false)
            )
        )
    }
}
