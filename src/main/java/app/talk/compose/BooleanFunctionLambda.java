/*
 * Wraps one boolean, one function and a flags value as a two-argument callable. On each call it
 * forwards them with the given Composer to one of three composables, picked by the fixed variant
 * number.
 */
package app.talk.compose;

import com.ok.intl.feature.im.talk.ui.TalkListComposables;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat.util2.CommonUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class BooleanFunctionLambda implements Function2 {
    // selects which composable this lambda calls
    public final int variant;
    /**
     * Passed as the leading boolean argument of whichever composable the variant selects.
     */
    public final boolean active;
    /**
     * Must be a Function0 for variants 0 and 1 and a ComposableLambda for any other variant, or
     * invoke throws ClassCastException.
     */
    public final Function function;
    public final int changed;

    public BooleanFunctionLambda(boolean active, Function function, int changed, int variant) {
        this.variant = variant;
        this.active = active;
        this.function = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0: {
                // Sets bit 0 of the stored flags before conversion, so changed 4 goes in as 5.
                int updated = ComposerUtils.updateChangedFlags(this.changed | 1);
                TalkListComposables.PinToggleAction(this.active, (Function0) this.function, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                int updated = ComposerUtils.updateChangedFlags(this.changed | 1);
                TalkListComposables.MuteToggleAction(this.active, (Function0) this.function, composer, updated);
                return Unit.INSTANCE;
            }
            // Reached for variant 2 and every value outside 0 and 1, including negatives.
            default:
                CommonUtils.SectionContainer(ComposerUtils.updateChangedFlags(this.changed | 1), composer,
                        (ComposableLambda) this.function, this.active);
                return Unit.INSTANCE;
        }
    }
}
