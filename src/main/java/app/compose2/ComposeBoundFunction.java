/*
 * Captures the arguments of an ImagePickerComponents.PickerButton call and replays them as a
 * Function2 that takes a Composer and an integer, which is otherwise ignored. Each invoke passes
 * the stored modifier, content, index and flags unchanged, and passes the stored changed mask
 * through e_2.I.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import J0.e_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBoundFunction implements Function2 {
    public final Function0 content;
    public final int flags;
    public final int index;
    public final Modifier owner;

    public ComposeBoundFunction(Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.owner = modifier;
        this.content = function0;
        this.index = i;
        this.flags = i2;
        this.changedFlags = i3;
    }
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 forces bit 0 on before e_2.I runs; for example, a stored mask of 6 becomes 7,
        // while 7 stays 7.
        ImagePickerComponents.PickerButton(this.owner, this.content, this.index, this.flags, composer, e_2.I(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
