package login;

import android.util.Log;

import app.login2.ActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ErrorLogger implements Function3 {
    public final int kind;
    public final VerifyCodeViewModel handler;
    public final ActionType action;

    public ErrorLogger(VerifyCodeViewModel verifyCodeViewModel, ActionType actionType, int kind) {
        this.kind = kind;
        this.handler = verifyCodeViewModel;
        this.action = actionType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        Throwable th = (Throwable) obj2;
        Integer num = (Integer) obj3;
        // Kind 0 only reports the send failure. Any other kind also logs the message, throwable
        // and status code, tracks status "2" and sets hasSentCode.
        switch (this.kind) {
            case 0:
                VerifyCodeViewModel.reportSendFailure(this.handler, str, num, this.action);
                return Unit.INSTANCE;
            default:
                VerifyCodeViewModel verifyCodeViewModel = this.handler;
                // The throwable only reaches this log line. It is never passed on to reporting.
                Log.i(verifyCodeViewModel.tag, "message: " + str + ", throwable: " + th + ", httpStatusCode: " + num);
                VerifyCodeViewModel.reportSendFailure(verifyCodeViewModel, str, num, this.action);
                VerifyCodeViewModel.trackSendStatus(verifyCodeViewModel, "2", this.action);
                verifyCodeViewModel.hasSentCode = true;
                return Unit.INSTANCE;
        }
    }
}
