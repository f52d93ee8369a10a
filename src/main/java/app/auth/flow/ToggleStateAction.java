package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableIntState alignState;

    public ToggleStateAction(MutableIntState alignState, int kind) {
        this.kind = kind;
        this.alignState = alignState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.alignState.setIntValue(this.alignState.getIntValue() == 2 ? 1 : 2);
                break;
            default:
                this.alignState.setIntValue(this.alignState.getIntValue() == 1 ? 0 : 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
