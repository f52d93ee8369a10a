/*
 * Wraps the onClick function held by a DialogCloseIcon as a no-argument Kotlin function, so each
 * invoke runs that onClick and returns Unit.
 */
package app.compose.lambda2;

import app.dialog2.DialogCloseIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemCallbackAction implements Function0 {
    public final int variant;
    public final DialogCloseIcon callbacks;

    public ItemCallbackAction(DialogCloseIcon dialogCloseIcon, int i) {
        this.variant = i;
        this.callbacks = dialogCloseIcon;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so the variant value does not change what invoke does.
        switch (this.variant) {
            case 0:
                this.callbacks.onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.callbacks.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
