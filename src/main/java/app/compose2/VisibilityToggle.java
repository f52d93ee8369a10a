/*
 * Sets a pair of boolean MutableStates to opposite values, then reports which side was chosen to a
 * callback. Mode 0 sets truthyState true, sets falsyState false and passes 0. Any other mode sets
 * the reverse and passes 1. Both states are written before the callback runs, so a callback that
 * reads them sees the new values.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggle implements Function0 {
    public final Function1 callback;
    public final MutableState falsyState;
    public final int mode;
    public final MutableState truthyState;

    public VisibilityToggle(Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.callback = function1;
        this.truthyState = mutableState;
        this.falsyState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.truthyState.setValue(Boolean.TRUE);
                Boolean bool = Boolean.FALSE;
                this.falsyState.setValue(bool);
                this.callback.invoke(0);
                return Unit.INSTANCE;
            default:
                this.truthyState.setValue(Boolean.FALSE);
                this.falsyState.setValue(Boolean.TRUE);
                this.callback.invoke(1);
                return Unit.INSTANCE;
        }
    }
}
