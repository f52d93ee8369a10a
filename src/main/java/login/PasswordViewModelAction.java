/*
 * Groups password-login actions over a PasswordViewModel as no-argument functions. Kind 0 replaces
 * the EmailLoginState with a copyOf result. Kind 1 clears the password input and tracks a remove
 * click. Any other kind only tracks a remove show event.
 */
package login;

import kotlinx.coroutines.flow.MutableStateFlow;

import auth.state.EmailLoginState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordViewModelAction implements Function0 {
    public final int kind;
    public final PasswordViewModel viewModel;

    public PasswordViewModelAction(PasswordViewModel passwordViewModel, int kind) {
        this.kind = kind;
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow;
                Object value;
                PasswordViewModel passwordViewModel = this.viewModel;
                // The loop rereads the state and retries compareAndSet until no other writer
                // changed it between read and write, so the copy is always made from the latest
                // value.
                do {
                    mutableStateFlow = passwordViewModel.state;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, EmailLoginState.copyOf((EmailLoginState) value, null, null, false, false, false, null, 63)));
                return Unit.INSTANCE;
            case 1:
                PasswordViewModel passwordViewModel2 = this.viewModel;
                // The input is emptied first, so the remove-click event is tracked after the
                // password is already gone.
                passwordViewModel2.onPasswordInput("");
                passwordViewModel2.trackEvent("login_login_password_remove_click", null);
                return Unit.INSTANCE;
            default:
                this.viewModel.trackEvent("login_login_password_remove_show", null);
                return Unit.INSTANCE;
        }
    }
}
