/*
 * Wraps an EmailVerificationViewModel as a no-argument function. Kind 0 clears the email by
 * passing an empty string to onEmailInput and returns Unit. Any other kind returns the view
 * model's toString result.
 */
package login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final EmailVerificationViewModel analytics;

    public ActionInvoker(EmailVerificationViewModel emailVerificationViewModel, int kind) {
        this.kind = kind;
        this.analytics = emailVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.analytics.onEmailInput("");
                return Unit.INSTANCE;
            default:
                return this.analytics.toString();
        }
    }
}
