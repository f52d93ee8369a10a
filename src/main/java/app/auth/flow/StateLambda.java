package app.auth.flow;

import java.util.List;

import kotlin.jvm.functions.Function0;

import Bj.f_2;
import n0.B_2;
import n0.i_2;

public final class StateLambda implements Function0 {
    public final int kind;
    public final B_2 listState;

    public StateLambda(B_2 listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.listState.f.a();
            case 1:
                return this.listState.g().g;
            default:
                B_2 state = this.listState;
                return (i_2) f_2.I0((List) state.g().g);
        }
    }
}
