/*
 * Stores the arguments of one of two icon calls and makes that call again each time it is invoked
 * with a composer. Kind 0 calls PhotoPickerUi.selectionIcon and any other kind calls
 * Logger2.CheckIcon, each with the stored selected state.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import J0.e_2;
import J0.q_2;
import logging.Logger2;

public final class ChangedLambda implements Function2 {
    public final int kind;
    public final boolean selected;
    public final int changed;

    public ChangedLambda(int changed, int kind, boolean selected) {
        this.kind = kind;
        this.selected = selected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The stored changed value gets its lowest bit set and is passed through e_2.I.
                PhotoPickerUi.selectionIcon(e_2.I(this.changed | 1), composer, this.selected);
                break;
            default:
                Logger2.CheckIcon(e_2.I(this.changed | 1), composer, this.selected);
                break;
        }
        return Unit.INSTANCE;
    }
}
