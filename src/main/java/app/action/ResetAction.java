/*
 * Chains a DialogCloseIcon's own onClick with an extra reset callback, so one invoke runs the
 * icon's handler and then onReset, returning Unit.
 */
package app.action;

import app.dialog2.DialogCloseIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int caseIndex;
    public final Function0 onReset;
    public final DialogCloseIcon target;

    public ResetAction(DialogCloseIcon target, Function0 onReset, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.onReset = onReset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing in the same order, so caseIndex does not change the
        // outcome.
        switch (this.caseIndex) {
            case 0:
                this.target.onClick.invoke();
                this.onReset.invoke();
                return Unit.INSTANCE;
            default:
                this.target.onClick.invoke();
                this.onReset.invoke();
                return Unit.INSTANCE;
        }
    }
}
