package app.compose2;

import V0.o_2;

import J0.e_2;
import J0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PickerButton again with the captured arguments. The composer's Integer argument is unboxed
 * but otherwise ignored.
 */
public final class ComposeBoundFunction implements Function2 {
    public final Function0 content;
    public final int flags;
    public final int index;
    public final o_2 owner;

    public ComposeBoundFunction(o_2 modifier, Function0 function0, int i, int i2, int i3) {
        this.owner = modifier;
        this.content = function0;
        this.index = i;
        this.flags = i2;
        this.changedFlags = i3;
    }
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changedFlags is set before passing, e.g. 4 becomes 5.
        ImagePickerComponents.PickerButton(this.owner, this.content, this.index, this.flags, composer, e_2.I(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
