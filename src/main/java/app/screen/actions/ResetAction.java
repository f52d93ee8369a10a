/*
 * A no-argument callback whose type number picks one of two dismiss behaviours. Types 0 to 4 all
 * call onDismiss and then store false in visibleState. Type 5 and every other number store an
 * empty string first and call onDismiss afterwards, only when it is not null. The state therefore
 * holds a Boolean or a String depending on the type, and invoke always returns Unit.
 */
package app.screen.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 onDismiss;
    public final MutableState visibleState;
    /**
     * Chooses the branch in invoke; cases 0 through 4 behave identically, as do 5 and all others.
     */
    public final int type;

    public ResetAction(Function0 onDismiss, MutableState visibleState, int type) {
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                // No null check on these paths, so onDismiss must be set for types 0 to 4.
                onDismiss.invoke();
                // The state changes after the callback, so onDismiss still sees the previous
                // value.
                visibleState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function0 onDismiss2 = this.onDismiss;
                onDismiss2.invoke();
                visibleState.setValue(false);
                return Unit.INSTANCE;
            case 2:
                kotlin.jvm.functions.Function0 onDismiss3 = this.onDismiss;
                onDismiss3.invoke();
                visibleState.setValue(false);
                return Unit.INSTANCE;
            case 3:
                Function0 onDismiss4 = this.onDismiss;
                onDismiss4.invoke();
                visibleState.setValue(false);
                return Unit.INSTANCE;
            case 4:
                kotlin.jvm.functions.Function0 onDismiss5 = this.onDismiss;
                onDismiss5.invoke();
                visibleState.setValue(false);
                return Unit.INSTANCE;
            case 5:
                // Here the order is reversed: the state is cleared before onDismiss runs.
                visibleState.setValue("");
                kotlin.jvm.functions.Function0 tmp = this.onDismiss;
                // A null onDismiss is allowed for this type and simply skipped.
                if (tmp != null) {
                    tmp.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Any unlisted type, for example 7 or -1, ends up here with the same behaviour as
                // type 5.
                visibleState.setValue("");
                kotlin.jvm.functions.Function0 fallback = this.onDismiss;
                if (fallback != null) {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
