/*
 * Bundles email-input handlers over an EmailVerificationViewModel as no-argument functions. Each
 * kind first calls the stored callback with null. Kind 0 then clears the email. Kind 1 clears it
 * and tracks a back-click event. Any other kind tracks a close-click event without clearing.
 */
package login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmailInputAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final EmailVerificationViewModel analytics;

    public EmailInputAction(Function1 function1, EmailVerificationViewModel emailVerificationViewModel, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.analytics = emailVerificationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                this.analytics.onEmailInput("");
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(null);
                EmailVerificationViewModel emailVerificationViewModel = this.analytics;
                emailVerificationViewModel.onEmailInput("");
                // Tracking runs after onEmailInput, so the input is already empty when the
                // back-click event is sent.
                TrackEventLambdaKt.trackEvent(emailVerificationViewModel, "login_email_input_back_click", null);
                return Unit.INSTANCE;
            // This close path leaves the entered email untouched, unlike kinds 0 and 1.
            default:
                this.callback.invoke(null);
                TrackEventLambdaKt.trackEvent(this.analytics, "login_email_input_close_click", null);
                return Unit.INSTANCE;
        }
    }
}
