/*
 * Carries a Modifier, a flags value and a defaults mask into a two-argument callable that renders
 * one of three composables chosen by the variant. Each call passes the Modifier, the Composer, the
 * adjusted flags and the mask, in that order.
 */
package app.talk.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.ChatComposeUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import search.SearchBarUtils;
import androidx.compose.ui.Modifier;

public final class ComposerIntLambda implements Function2 {
    // selects which composable this lambda calls
    public final int variant;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed through unchanged as the last argument; unlike changed, it gets no bit set.
     */
    public final int defaults;

    public ComposerIntLambda(Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is ORed into the flags first, so changed 8 enters updateChangedFlags as 9.
                int updated = ComposerUtils.updateChangedFlags(this.changed | 1);
                ChatComposeUtils.EmptyPlaceholder(this.modifier, composer, updated, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                int updated = ComposerUtils.updateChangedFlags(this.changed | 1);
                ChatComposeUtils.LoadingAnimation(this.modifier, composer, updated, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 2 and any other value outside 0 and 1 lands here.
            default: {
                int updated = ComposerUtils.updateChangedFlags(this.changed | 1);
                SearchBarUtils.SearchBarFrame(this.modifier, composer, updated, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
