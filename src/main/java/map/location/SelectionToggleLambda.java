/*
 * Action over two shared MutableState values, chosen by variant. Variant 0 reads both into a Pair
 * of (first, second). Variant 1 sets first to true and second to false. Any other value runs the
 * guarded switch-on below. Every variant except 0 returns Unit.
 */
package map.location;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionToggleLambda implements Function0 {

    public final int variant;

    public final MutableState firstState;

    public final MutableState secondState;

    public SelectionToggleLambda(MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState first = this.firstState;
        MutableState second = this.secondState;
        switch (this.variant) {
            case 0:
                return new Pair<>(first.getValue(), second.getValue());
            case 1:
                Boolean bool = Boolean.TRUE;
                first.setValue(bool);
                second.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Only switches the second state on while both are still off
                if (!(Boolean) first.getValue()) {
                    // Both values are unboxed as Boolean, so a null or non-Boolean state throws;
                    // if first and second are both false, second becomes true, and any true value
                    // leaves both unchanged.
                    if (!(Boolean) second.getValue()) {
                        second.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
