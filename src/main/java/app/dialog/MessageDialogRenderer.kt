package app.dialog

import androidx.compose.runtime.Composable
import com.ok.intl.service.impl.interaction.messagedialog.MessageDialogParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute
import ui.dialog.ConfirmDialog

class MessageDialogRenderer(
    path: String,
    serializer: KSerializer<*>,
    name: String,
    options: BundleOptions?,
    bundleOptions: CommonParamsHolder,
    i: Int,
) : SerializableRoute(path, serializer, name, options, bundleOptions, i) {

    @Composable
    override fun render(
        pathName: String,
        params: Any?,
        commonParams: CommonParams
    ) {
        // Null params give null fields, and params of any other type throw on this cast.
        val dialogParams = params as MessageDialogParams?
        val title = dialogParams?.title
        // Only the message falls back, to an empty string; the title and button texts may stay
        // null.
        val message = dialogParams?.message.orEmpty()
        val confirmText = dialogParams?.confirmText
        val cancelText = dialogParams?.cancelText
        ConfirmDialog(
            title = title,
            desc = message,
            confirmText = confirmText,
            cancelText = cancelText,
            onDismiss = null,
        )
    }
}
