package app.auth.flow

import account.profile.edit.PhoneClickLogger
import account.profile.edit.UserNameClickLogger
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile editor's field focus handlers as its first-commit bodies build them (defined nowhere in
 * the tree): kind 3 the phone field (account/profile/edit/ProfileScreen), kind 4 the user-name field
 * (FieldLambda); each launches the field's click logger in [scope] with the new focus state.
 */
class ActionDispatcher(private val scope: CoroutineScope, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val focus = state as FocusState
        when (kind) {
            3 -> scope.launch { PhoneClickLogger(focus).log() }
            else -> scope.launch { UserNameClickLogger(focus).log() }
        }
        return Unit
    }
}
