@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stage

// The password stage's view model and callbacks under the names AppScreens.kt uses: the stage view
// model is login.PasswordViewModel; the callbacks act on it (kind selects which).
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

internal typealias StageViewModel = login.PasswordViewModel

/** Kind 0: a tap on the page's background clears the focus. */
class FocusCallbacks(val focusManager: FocusManager, val kind: Int) : Function0<Unit> {
    override fun invoke() = focusManager.clearFocus(false)
}

/** Kind 0 back, 1 close all stages, 2 the reset-password stage: each hands the stage's email to [navigate]. */
internal class StageActionCallbacks(val viewModel: StageViewModel, val navigate: Function1<*, *>, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        (navigate as Function1<Any?, Any?>).invoke(if (kind == 2) viewModel.state.value.email else Unit)
    }
}

/** Kind 0 dismisses the error, 1 clears the password (the field's remove), 2 reports the remove button shown. */
internal typealias StageErrorCallbacks = login.PasswordViewModelAction

/** The password field's input: kind 0 a typed password, 1 a submitted one (then the login runs). */
internal class StageInputCallbacks(val viewModel: StageViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        viewModel.onPasswordInput(p1 as String)
        if (kind == 1) viewModel.login()
    }
}

/** The stage's start effect: a stage entered anew shows no earlier error. */
internal class StageInitEffect(val viewModel: StageViewModel, val continuation: Continuation<*>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        viewModel.state.update { it.copy(toastState = null) }
        return Unit
    }
}
