@file:Suppress("UNCHECKED_CAST")

package account.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import app.chat.ui.ComposeUtils
import androidx.compose.ui.window.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.ui.util.ViewHelpers
import com.ok.intl.login.settings.account.EditProfileParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Names EditProfileContent calls, defined nowhere in the tree, handed on to the first commit's classes.

/** The params' getters as EditProfileContent calls them. */
fun EditProfileParams.getAreaCode(): String = areaCode

fun EditProfileParams.getPhoneNumber(): String = phoneNumber

/** The page's back arrow (kind 1): [BackClickAction] with the unsaved-edits flag and the save popup's flag. */
class ComposeViewHolder(private val scope: CoroutineScope, private val edited: MutableState<*>, private val popup: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { BackClickAction(edited as MutableState<Boolean>, popup as MutableState<Boolean>).invoke() }
    }
}

/** The save popup: the first commit's alert dialog (app/chat/ui/ComposeUtils.kt AlertDialogContent), whose arguments these are, in its own window. */
@Composable
fun ViewHelpers.Companion.DialogContent(
    title: String?, dismissible: Boolean, message: String, annotatedMessage: AnnotatedString?, onDismiss: Function0<*>,
    cancelButton: DialogButton, confirmButton: DialogButton, closeIcon: DialogCloseIcon, properties: DialogProperties?,
) = ComposeUtils.alertDialogContent(
    title, dismissible, message, annotatedMessage, onDismiss, cancelButton, confirmButton, closeIcon,
    properties ?: DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible), currentComposer, 1,
)
