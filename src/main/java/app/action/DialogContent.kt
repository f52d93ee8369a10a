@file:Suppress("UNCHECKED_CAST")

package app.action

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.ComposeUtils
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon

/**
 * The alert dialog's card (kind 1, the body the hub app/chat/ui/ComposeUtils.kt alertDialogContent puts
 * in its Dialog; the tree holds its first-commit body nowhere): the close icon when [closeIcon] shows
 * (ResetAction: its click, then [onDismissRequest]), [title], the body through the hub's labelText and
 * the two buttons through its actionButtons (each button's click, then [onDismissRequest]).
 * [enabled] is not read by the card.
 */
class DialogContent(
    private val closeIcon: DialogCloseIcon?,
    private val onDismissRequest: Function0<*>,
    private val enabled: Boolean,
    private val title: String?,
    private val body: String?,
    private val annotatedBody: AnnotatedString?,
    private val button1: DialogButton?,
    private val button2: DialogButton?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable {
            Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp)) {
                val icon = closeIcon
                if (icon != null && icon.show) {
                    val onClose = remember(icon, onDismissRequest) { ResetAction(icon, onDismissRequest, 0) as () -> Unit }
                    Text("×", Modifier.align(Alignment.End).clickable(onClick = onClose), fontSize = 20.sp)
                }
                if (!title.isNullOrEmpty()) {
                    Text(title, Modifier.fillMaxWidth(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
                }
                ComposeUtils.labelText(Modifier.padding(vertical = 12.dp), body, annotatedBody, currentComposer, 0)
                ComposeUtils.actionButtons(onDismissRequest, button1, button2, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
