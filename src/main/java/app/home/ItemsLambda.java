/*
 * Captures every argument of ComposeUi.ItemSelectorWithTitle and replays the call when invoked
 * with a Composer, returning Unit. The constructor takes flags before index, and invoke passes
 * them in that same order, so both must stay aligned.
 */
package app.home;

import java.util.List;

import widgets.ComposeUi;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final List items;
    public final int index;
    public final int flags;
    public final String title;
    public final Function1 onClick;

    public ItemsLambda(Modifier modifier, List items, int flags, int index, String title, Function1 onClick, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.flags = flags;
        this.index = index;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer)rawComposer;
        ((Number)rawChanged).intValue();
        // Flags are built from the captured changed value with bit 0 set, not from rawChanged.
        int updated = ComposerUtils.updateFlags(this.changed | 1);
        ComposeUi.ItemSelectorWithTitle(this.modifier, this.items, this.flags, this.index, this.title, this.onClick, composer, updated);
        return Unit.INSTANCE;
    }

}
