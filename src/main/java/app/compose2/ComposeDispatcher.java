/*
 * Defers one of three composable calls until it is invoked with a composer: kind 0 calls
 * TabsKt.TabRow, kind 1 calls VerificationCodeKt.codeInputField, and any other kind calls
 * ChatInputBar.render. Each call receives the stored Function1 and the changed mask with bit 0
 * set, passed through e_2.I. The second invoke argument is unboxed but not used.
 */
package app.compose2;

import chatinput.ChatInputBar;

import J0.e_2;
import J0.q_2;

import app.actions.VerificationCodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
    public final int changed;
    public final Function1 content;
    public final int kind;

    /**
     * The constructor takes the mask before kind, unlike the field order. Swapping the two int
     * arguments selects the wrong target.
     */
    public ComposeDispatcher(Function1 function1, int i, int i2) {
        this.kind = i2;
        this.content = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int i = this.kind;
        int i2 = this.changed;
        Function1 function1 = this.content;
        switch (i) {
            case 0:
                TabsKt.TabRow(function1, composer, e_2.I(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                VerificationCodeKt.codeInputField(function1, composer, e_2.I(i2 | 1));
                return Unit.INSTANCE;
            default:
                ChatInputBar.render(function1, composer, e_2.I(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
