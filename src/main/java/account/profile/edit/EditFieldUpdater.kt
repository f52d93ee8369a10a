/*
 * A text callback: it stores the new text in fieldState, copies it to params.userName for kind 0
 * or params.phoneNumber for any other kind, then calls onDone(true). Null params skip only the
 * copy.
 */
package account.profile.edit

import androidx.compose.runtime.MutableState
import com.ok.intl.login.settings.account.EditProfileParams

class EditFieldUpdater(private val params: EditProfileParams?, private val onDone: (Boolean) -> Unit, private val fieldState: MutableState<Any?>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        when (this.kind) {
            0 -> {
                this.fieldState.value = text
                this.params?.userName = text
                this.onDone.invoke(true)
            }
            else -> {
                this.fieldState.value = text
                this.params?.phoneNumber = text
                this.onDone.invoke(true)
            }
        }
    }
}
