package ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppServices
import app.util.ConfirmDialogContent
import kotlinx.coroutines.launch

/**
 * The message dialog route's body: the first commit's ConfirmDialogContent (app/util/MiscUtils.kt:
 * [title], [desc], its buttons and a close icon) over a dimmed page. A button closes the dialog
 * through the router with back data `result` = "true" (confirm) or "false" (cancel, close icon),
 * then runs [onDismiss]. A null [confirmText] shows the system "OK"; a null [cancelText] shows no
 * cancel button.
 */
@Composable
fun ConfirmDialog(
    title: String?,
    desc: String,
    confirmText: String?,
    cancelText: String?,
    onDismiss: (() -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    val close = { confirmed: Boolean ->
        scope.launch {
            AppServices.resourceProvider.submit(hashMapOf("result" to confirmed.toString()))
            onDismiss?.invoke()
        }
        Unit
    }
    Box(Modifier.fillMaxSize().background(Color(0x99000000)).padding(30.dp), contentAlignment = Alignment.Center) {
        ConfirmDialogContent(
            title = title, message = desc, confirmText = confirmText ?: stringResource(android.R.string.ok), cancelText = cancelText,
            onConfirm = { close(true) }, onCancel = { close(false) }, onClose = { close(false) }
        )
    }
}
