/*
 * Captures a list and two callbacks so that a later call with a composer and an Integer renders
 * one of two option-list composables from ScreenFlashUtils. Variant 0 picks OptionList, and any
 * other value picks OptionListCompact. Both receive the same items, onAction, onChange and
 * adjusted flags.
 */
package app.compose.lambda2;

import composeruntime.UiComposer;
import composeruntime.ComposerUtils;

import app.chat.compose.ScreenFlashUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionWrapper2 implements Function2 {
    public final int variant;
    public final List items;
    public final Function0 onAction;
    public final Function1 onChange;
    /**
     * Change bits captured at construction and reused on every invoke.
     */
    public final int flags;

    public ListActionWrapper2(List list, Function0 function0, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.onAction = function0;
        this.onChange = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                ((Integer) p1).intValue();

                // The stored flags are ORed with 1 before updateChangedFlags; for example, flags 4
                // becomes 5 before that step, and the stored field itself never changes.
                ScreenFlashUtils.OptionList(this.items, this.onAction, this.onChange, (UiComposer) p0, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p1).intValue();

                ScreenFlashUtils.OptionListCompact(this.items, this.onAction, this.onChange, (UiComposer) p0, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
