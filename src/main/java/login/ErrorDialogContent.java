/*
 * Defers a composable screen call until it is invoked with a Composer. Invoke passes the stored
 * tag, ActionType, VerifyCodeViewModel and three Function1 handlers to
 * ChatComposables.ScreenWithNavigation. The constructor captures all of these once, so every
 * invocation renders with the same values. The stored $$changed is ORed with 1 and run through
 * ComposerUtils.updateChangedFlags, and 0 is passed as the last argument.
 */
package login;

import app.login2.ActionType;

import chat.ChatComposables;

import androidx.compose.runtime.Composer;
import compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogContent implements Function2 {
    public final int $$changed;
    public final String tag;
    public final ActionType descriptor;
    public final VerifyCodeViewModel handler;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function1 onCancel;

    public ErrorDialogContent(String str, ActionType actionType, VerifyCodeViewModel verifyCodeViewModel, Function1 function1, Function1 function12, Function1 function13, int changed) {
        this.tag = str;
        this.descriptor = actionType;
        this.handler = verifyCodeViewModel;
        this.onDismiss = function1;
        this.onConfirm = function12;
        this.onCancel = function13;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ChatComposables.ScreenWithNavigation(this.tag, this.descriptor, this.handler, this.onDismiss, this.onConfirm, this.onCancel, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
