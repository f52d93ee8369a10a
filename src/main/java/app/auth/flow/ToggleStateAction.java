package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import J0.j0_2;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final j0_2 alignState;

    public ToggleStateAction(j0_2 alignState, int kind) {
        this.kind = kind;
        this.alignState = alignState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                j0_2 state = this.alignState;
                state.e(state.d() == 2 ? 1 : 2);
                break;
            default:
                j0_2 state2 = this.alignState;
                state2.e(state2.d() == 1 ? 0 : 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
