/*
 * Handles a send failure delivered as a message, a throwable and an HTTP status code. Kind 0 only
 * reports the failure for the stored action. Any other kind logs all three values at info level
 * under the view model's tag, reports the failure, tracks a send result of "2" and calls
 * setHasSentCode with true.
 */
package login;

import android.util.Log;

import app.login2.ActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ErrorLogger implements Function3<Object, Object, Object, Unit> {
    public final int kind;
    public final VerifyCodeViewModel handler;
    public final ActionType action;

    public ErrorLogger(VerifyCodeViewModel verifyCodeViewModel, ActionType actionType, int kind) {
        this.kind = kind;
        this.handler = verifyCodeViewModel;
        this.action = actionType;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before the switch, so a wrong argument type fails for both kinds; a null
        // status code passes the cast unchanged.
        String str = (String) obj;
        Throwable th = (Throwable) obj2;
        Integer num = (Integer) obj3;
        switch (this.kind) {
            case 0:
                VerifyCodeViewModelKt.reportSendFailure(this.handler, str, num, this.action);
                return Unit.INSTANCE;
            default:
                VerifyCodeViewModel verifyCodeViewModel = this.handler;
                Log.i(verifyCodeViewModel.getTag(), "message: " + str + ", throwable: " + th + ", httpStatusCode: " + num);
                VerifyCodeViewModelKt.reportSendFailure(verifyCodeViewModel, str, num, this.action);
                VerifyCodeViewModelKt.trackSendResult(verifyCodeViewModel, "2", this.action);
                verifyCodeViewModel.setHasSentCode(true);
                return Unit.INSTANCE;
        }
    }
}
