/*
 * Renders one of two parts of the profile edit screen, chosen by which public constructor built
 * it. The coroutine-holder constructor sets kind 1, which draws the clickable page body and a
 * confirm dialog. The other constructor sets kind 0, which draws the phone item with its length
 * error. The shared state slot and the two Compose states change meaning by kind, and invoke casts
 * them back to the type its branch expects.
 */
package account.profile.edit

import ok.feature.lambda.SwitchLambda
import android.support.v4.media.session.EditProfileComposables as b_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.util.ViewHelpers
import com.ok.intl.login.settings.account.EditProfileParams
import app.coroutine.internal.CoroutineContextHolder
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.home.IntCallbackAdapter
import app.login4.LoginLogSupplier
import scope.ScopedStateAction
import state.StateUpdater
import text.ParcelWriter

/**
 * state holds the onChanged callback for kind 0 and the CoroutineContextHolder for kind 1; invoke
 * casts it back according to kind.
 */
class EditProfileContent private constructor(private val kind: Int, private val params: EditProfileParams?, private val actions: AccountViewModel?, private val state: Any?, private val phoneState: MutableState<Any?>, private val flagState: MutableState<*>) {

    /**
     * Kind 1: phoneState must hold a Boolean change flag and flagState a Boolean dialog flag, as
     * the else branch casts them.
     */
    constructor(scope: CoroutineContextHolder, params: EditProfileParams?, actions: AccountViewModel?, phoneState: MutableState<Any?>, flagState: MutableState<*>) : this(1, params, actions, scope, phoneState, flagState)

    /**
     * Kind 0: phoneState holds the typed text and flagState holds the maximum length.
     */
    constructor(actions: AccountViewModel?, params: EditProfileParams?, onChanged: (Boolean) -> Unit, phoneState: MutableState<Any?>, flagState: MutableIntState) : this(0, params, actions, onChanged, phoneState, flagState)

    // Kind 0 draws the phone number item; any other kind draws the page body and, when both flags are set, its dialog.
    @Composable
    operator fun invoke(scope: Any) {
        when (this.kind) {
            0 -> {
                // An empty area code becomes null, so an empty code and a missing code look the
                // same to b_2.g.
                val capped = this.params?.getAreaCode()?.let { area ->
                    if (area.isNotEmpty()) {
                        area
                    } else {
                        null
                    }
                }
                val phoneNumber = this.params?.getPhoneNumber() ?: ""
                val phoneState = this.phoneState.value as String?
                val maxLength = (flagState as MutableIntState).intValue
                // The error needs strictly more characters than maxLength: with maxLength 11, 12
                // characters show it and 11 do not; null text counts as 0.
                val error = if ((phoneState?.length ?: 0) > maxLength) {
                    ParcelWriter.getString(2131821173)
                } else {
                    null
                }
                val function2 = remember { IntCallbackAdapter(flagState, 1) }
                val function = state as Function1<Boolean, Unit>
                // Both handlers are keyed on params and the callback, so new values replace them;
                // the updater's kind 1 makes edits land in params.phoneNumber.
                val joiner = remember(this.params, function) { SwitchLambda(this.params, function, flagState, 19) }
                val function1 = remember(this.params, function) { EditFieldUpdater(this.params, function, this.phoneState, 1) }
                b_2.g(this.actions, this.params, capped, phoneNumber, error, function2, joiner, function1)
                return
            }
            else -> {
                val paddingValues = scope as PaddingValues
                val modifier = Modifier
                val coroutineScope = state as CoroutineContextHolder
                val onClick = remember(coroutineScope) { ComposeViewHolder(coroutineScope, this.phoneState, this.flagState, 1) }
                val clickableModifier = androidx.compose.foundation.d_2.b(7, modifier, null, onClick, false)
                val onEdited = remember { StateUpdater(this.phoneState, 10) }
                b_2.f(clickableModifier, this.params, paddingValues, this.actions, onEdited)
                // The dialog appears only when flagState and phoneState are both true; otherwise
                // only the body is drawn.
                if ((this.flagState.value as Boolean)) {
                    val hasChanges = (this.phoneState.value as Boolean)
                    if (hasChanges) {
                        val message = ParcelWriter.getString(2131821177)
                        val onCloseClick = remember { LoginLogSupplier(23) }
                        val closeIcon = DialogCloseIcon(onCloseClick, false)
                        val cancelText = ParcelWriter.getString(2131821166)
                        val onCancel = remember(coroutineScope) { ScopedStateAction(coroutineScope, this.flagState, 5) }
                        val cancelButton = DialogButton(cancelText, onCancel)
                        val confirmText = ParcelWriter.getString(2131821179)
                        // Confirm is rebuilt when the scope, params or actions change, so
                        // SubmitAction gets the current ones; cancel is keyed only on the scope.
                        val onConfirm = remember(coroutineScope, this.params, this.actions) { SubmitAction(coroutineScope, this.flagState, this.params, this.actions) }
                        val confirmButton = DialogButton(confirmText, onConfirm)
                        val onDismiss = remember { LoginLogSupplier(24) }
                        ViewHelpers.DialogContent(null, false, message, null, onDismiss, cancelButton, confirmButton, closeIcon, null)
                        return
                    }
                }
                return
            }
        }
    }
}
