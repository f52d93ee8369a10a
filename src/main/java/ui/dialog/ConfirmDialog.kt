package ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.AppServices
import dialog.DialogHost
import ok.feature.lambda.ScreenContent
import kotlinx.coroutines.launch

/**
 * The message dialog route's body: the first commit's confirm dialog (ScreenContent kind 2, drawing
 * app/util/MiscUtils.kt's ConfirmDialogContent: [title], [desc], its buttons and a close icon) over a dimmed page. A button closes the dialog
 * through the router with back data `result` = "true" (confirm) or "false" (cancel, close icon),
 * then runs [onDismiss]. A null [confirmText] shows "确认"; a null [cancelText] shows no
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
        // The first commit's ScreenContent kind 2: its buttons tell the host 1 (confirm), 2 (cancel) or 3 (close).
        val host = remember(close) { DialogHost { button -> close(button == 1) } }
        ScreenContent(title, desc, confirmText, cancelText, host, 2).invoke(currentComposer, 0)
    }
}
