/*
 * Zero-argument callback that writes a fixed int, boxed as an Integer, into a MutableState; both
 * variant branches do the same write.
 */
package app.bottomsheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {

    public final int variant;

    public final MutableState state;

    /**
     * Value written on each invocation; repeated calls store the same value again.
     */
    public final int value;

    public StateSetter(MutableState state, int value, int variant) {
        this.variant = variant;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Integer value = this.value;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }

            default: {
                Integer value = this.value;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }

}
