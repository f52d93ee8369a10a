@file:Suppress("UNCHECKED_CAST")

package app.ui.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.compose.lambda2.ItemCallbackAction

/**
 * A dialog over a dimmed page: [title], [message], an optional close icon and two buttons
 * ([negativeButton] then [positiveButton]). A tap outside or back runs [onDismissRequest] where
 * [properties] allow it.
 */
@Composable
fun DialogContent(
    title: String,
    message: String,
    positiveButton: DialogButton,
    negativeButton: DialogButton,
    onDismissRequest: () -> Unit,
    closeIcon: DialogCloseIcon,
    properties: DialogProperties,
) {
    BackHandler(enabled = properties.dismissOnBackPress, onBack = onDismissRequest)
    Box(
        Modifier.fillMaxSize().background(Color(0x99000000))
            .clickable(enabled = properties.dismissOnClickOutside, onClick = onDismissRequest).padding(30.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).clickable(enabled = false) {}.padding(16.dp)) {
            if (closeIcon.show) {
                val onClose = remember(closeIcon) { ItemCallbackAction(closeIcon, 0) as () -> Unit }
                Text("×", Modifier.align(Alignment.End).clickable(onClick = onClose), fontSize = 20.sp)
            }
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Text(message, Modifier.padding(vertical = 12.dp), fontSize = 14.sp)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = negativeButton.onClick) { Text(negativeButton.text) }
                TextButton(onClick = positiveButton.onClick) { Text(positiveButton.text) }
            }
        }
    }
}
