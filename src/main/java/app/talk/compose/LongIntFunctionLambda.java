/*
 * Captures a colour value, an icon int, an action and flags, and on each call renders
 * TalkListComposables.ActionIconButton with them and the Composer. There is no variant switch, so
 * every call renders the same composable.
 */
package app.talk.compose;

import com.ok.intl.feature.im.talk.ui.TalkListComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class LongIntFunctionLambda implements Function2 {
    /**
     * Kept as a long and passed unconverted as the first argument.
     */
    public final long color;
    public final int icon;
    public final Function0 action;
    public final int changed;

    public LongIntFunctionLambda(long color, int icon, Function0 action, int changed) {
        this.color = color;
        this.icon = icon;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is set before conversion; changed 0 is passed to updateChangedFlags as 1.
        int updated = ComposerUtils.updateChangedFlags(this.changed | 1);
        int icon = this.icon;
        Function0 action = this.action;
        TalkListComposables.ActionIconButton(this.color, icon, action, composer, updated);
        return Unit.INSTANCE;
    }
}
