/*
 * Tracks new-password removal on a LoginViewModel with a page_type taken from a supplied function.
 * Kind 0 clears the new password and tracks a remove click. Any other kind only tracks a remove
 * show event.
 */
package login;

import java.util.Map;

import util.MapUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemovePasswordTracking implements Function0 {
    public final int kind;
    public final LoginViewModel tracker;
    /**
     * Invoked on every call rather than once, so page_type carries the supplier's value at the
     * moment each event is tracked.
     */
    public final Function0 pageType;

    public RemovePasswordTracking(LoginViewModel loginViewModel, Function0 function0, int kind) {
        this.kind = kind;
        this.tracker = loginViewModel;
        this.pageType = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginViewModel loginViewModel = this.tracker;
                loginViewModel.setNewPassword("");
                loginViewModel.trackEvent("settings_pw_remove_click", MapUtils.mapOf(new Pair("page_type", this.pageType.invoke())));
                return Unit.INSTANCE;
            default:
                Map params = MapUtils.mapOf(new Pair("page_type", this.pageType.invoke()));
                this.tracker.trackEvent("settings_pw_remove_show", params);
                return Unit.INSTANCE;
        }
    }
}
