/*
 * Writes an int into a MutableIntState each time it is called: kind 0 takes the upper half of the
 * argument's packed long, and any other kind unboxes a Number.
 */
package app.home;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAdapter implements Function1 {
    public final int kind;
    public final MutableIntState target;

    public IntCallbackAdapter(MutableIntState layoutNode, int lambda) {
        this.kind = lambda;
        this.target = layoutNode;
    }

    @Override
    public final Object invoke(Object parent) {
        switch (this.kind) {
            case 0:
                // 高 32 位存放宽度
                int coordinator = (int)(ui.unit.LibraryNamesKt.packedValue(parent) >> 32);
                this.target.setIntValue(coordinator);
                return Unit.INSTANCE;
            default:
                int width = ((Number)parent).intValue();
                this.target.setIntValue(width);
                return Unit.INSTANCE;
        }
    }

}
