/*
 * Defers a call to one of four composables that each take a text value, a callback, a Composer and
 * change bits, choosing by variant: 0 gives ActionButton, 1 gives LabeledAction, 2 gives
 * LabeledRow, and any other value gives SectionHeaderWithMore. invoke expects a Composer and an
 * Integer and passes on the stored tag, callback and flags.
 */
package app.compose.lambda2;

import androidx.compose.runtime.Composer;
import composeruntime.ComposerUtils;
import client.ClientHelper;
import logging.Logger2;
import app.chat.compose.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingFunction2 implements Function2 {
    public final int variant;
    public final String tag;
    public final Function0 callback;
    public final int flags;

    public SwitchingFunction2(String object, Function0 object2, int i, int i2) {
        this.variant = i2;
        this.tag = object;
        this.callback = object2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                ((Integer) p1).intValue();

                // Each branch sends flags ORed with 1 through updateChangedFlags, so repeated
                // invokes never alter the stored value.
                AppUtils.ActionButton(this.tag, this.callback, (Composer) p0, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p1).intValue();

                ClientHelper.LabeledAction(this.tag, this.callback, (Composer) p0, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p1).intValue();

                Logger2.LabeledRow(this.tag, this.callback, (Composer) p0, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Values outside 0 to 2, negatives included, land here.
            default:
                ((Integer) p1).intValue();

                AppUtils.SectionHeaderWithMore(this.tag, this.callback, (Composer) p0, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
