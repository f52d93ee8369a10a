package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.DialogButton
import app.ui.util.ViewHelpers

// The app dialog's card (written from its caller, app/ui/util/ViewHelpers.kt AppDialog): the hub's
// own message and button rows inside a white card.

/** Whether the dialog card shows a close mark ([showClose]) and what tapping it does besides dismissing. */
class DismissBehavior(val onClose: () -> Unit, val showClose: Boolean)

@Composable
fun DialogCard(
    dismissBehavior: DismissBehavior,
    onDismissRequest: () -> Unit,
    showTitle: Boolean,
    title: String,
    message: String,
    annotatedMessage: AnnotatedString?,
    secondaryButton: DialogButton?,
    primaryButton: DialogButton?,
) {
    Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp)) {
        if (dismissBehavior.showClose) {
            Text("×", Modifier.align(Alignment.End).clickable { dismissBehavior.onClose(); onDismissRequest() }, fontSize = 20.sp)
        }
        if (showTitle) Text(title, Modifier.align(Alignment.CenterHorizontally), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        ViewHelpers.DialogMessage(Modifier.fillMaxWidth().padding(top = 12.dp), message, annotatedMessage)
        ViewHelpers.DialogButtons(onDismissRequest, secondaryButton, primaryButton)
    }
}
