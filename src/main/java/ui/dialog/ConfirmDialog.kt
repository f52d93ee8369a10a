package ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.AppServices
import kotlinx.coroutines.launch

/**
 * The message dialog route's body: [title], [desc] and its buttons over a dimmed page. A button
 * closes the dialog through the router with back data `result` = "true" (confirm) or "false"
 * (cancel), then runs [onDismiss]. A null [confirmText] shows the system "OK"; a null
 * [cancelText] shows no cancel button. (app/util/MiscUtils.kt's ConfirmDialogContent, a fuller
 * body with a close icon, is in a hub file that is still out.)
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
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp)) {
            if (title != null) Text(title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Text(desc, Modifier.padding(vertical = 12.dp), fontSize = 14.sp)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                if (cancelText != null) TextButton(onClick = { close(false) }) { Text(cancelText) }
                TextButton(onClick = { close(true) }) { Text(confirmText ?: stringResource(android.R.string.ok)) }
            }
        }
    }
}
