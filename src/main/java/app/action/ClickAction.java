/*
 * Wraps a DialogButton and an extra Function0 so that one invoke runs the button's own onClick
 * first, then the supplied callback, and returns Unit.
 */
package app.action;

import app.dialog2.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int caseIndex;
    public final Function0 onClick;
    public final DialogButton target;

    public ClickAction(DialogButton target, Function0 onClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All four branches, including default, run the same two calls in the same order, so every
        // caseIndex gives the same result. The button's handler runs first, and if it throws, the
        // extra callback does not run.
        switch (this.caseIndex) {
            case 0:
                this.target.onClick.invoke();
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.target.onClick.invoke();
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 2:
                this.target.onClick.invoke();
                this.onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.target.onClick.invoke();
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
