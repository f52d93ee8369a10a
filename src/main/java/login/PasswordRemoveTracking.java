/*
 * Groups change-password actions over a LoginViewModel as no-argument functions. Kind 0 clears the
 * old password and tracks a remove click. Kind 1 only tracks a remove show event. Both send
 * page_type "1". Any other kind rewrites the ChangePwdState so that only its last field changes,
 * to null.
 */
package login;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

import util.MapUtils;

import auth.state.ChangePwdState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordRemoveTracking implements Function0 {
    public final int kind;
    public final LoginViewModel tracker;

    public PasswordRemoveTracking(LoginViewModel loginViewModel, int kind) {
        this.kind = kind;
        this.tracker = loginViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginViewModel loginViewModel = this.tracker;
                loginViewModel.setOldPassword("");
                // The old password is cleared before the event is tracked, and the same fixed
                // page_type map is built fresh on each call.
                loginViewModel.trackEvent("settings_pw_remove_click", MapUtils.mapOf(new Pair("page_type", "1")));
                return Unit.INSTANCE;
            case 1:
                Map params = MapUtils.mapOf(new Pair("page_type", "1"));
                this.tracker.trackEvent("settings_pw_remove_show", params);
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow = this.tracker.state;
                ChangePwdState changePwdState = (ChangePwdState) mutableStateFlow.getValue();
                // Copy receives every current field unchanged except the last. Email, both
                // passwords, their validity flags and loading stay as they were, and only the
                // final argument becomes null.
                mutableStateFlow.setValue(changePwdState.copy(changePwdState.getEmail(), changePwdState.getOldPwd(), changePwdState.isOldPwdValid(), changePwdState.getNewPwd(), changePwdState.isNewPwdValid(), changePwdState.isLoading(), null));
                return Unit.INSTANCE;
        }
    }
}
