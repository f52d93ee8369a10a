/*
 * Binds a no-argument action and a flags value to one of six composables picked by the variant.
 * Each call passes the adjusted flags, the Composer from the first argument and the action, in
 * that order.
 */
package app.talk.compose;

import com.ok.intl.feature.im.talk.ui.TalkListComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import apputils.AppUtils;
import input.ChatInputBar;
import app.startup.AppUtil;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.compose.util.ComposeUtil;

public final class IntFunctionLambda implements Function2 {
    // selects which composable this lambda calls
    public final int variant;
    public final Function0 action;
    public final int changed;

    /**
     * Takes flags first, variant second and action last; the two int parameters can be swapped at
     * a call site without a compile error.
     */
    public IntFunctionLambda(int changed, int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The second argument must be an Integer, or the cast throws ClassCastException; a null
        // passes the cast, but the unboxing in each case then throws NullPointerException.
        Integer flags = (Integer) flagsArg;
        switch (variant) {
            case 0:
                flags.intValue();
                // The stored action is handed over as is, so a null action reaches the composable
                // as null.
                TalkListComposables.DeleteSwipeAction(ComposerUtils.updateChangedFlags(this.changed | 1), composer,
                        this.action);
                return Unit.INSTANCE;
            case 1:
                flags.intValue();
                AppUtil.backButton(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.action);
                return Unit.INSTANCE;
            case 2:
                flags.intValue();
                ComposeUtil.RetryErrorView(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.action);
                return Unit.INSTANCE;
            case 3:
                flags.intValue();
                AppUtils.ReturnHomeScreen(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.action);
                return Unit.INSTANCE;
            case 4:
                flags.intValue();
                ChatInputBar.ActionButton(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.action);
                return Unit.INSTANCE;
            // Variant 5 and every value outside 0 to 4 end up calling DismissButton.
            default:
                flags.intValue();
                ComposeUtil.DismissButton(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.action);
                return Unit.INSTANCE;
        }
    }
}
