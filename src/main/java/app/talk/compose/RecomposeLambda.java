/*
 * Captures a Modifier, an ImageItem, two floats and flags, and on each call renders
 * AppScreensKt.StatusMessage with them plus the Composer from the first argument.
 */
package app.talk.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.screen.AppScreensKt;
import androidx.compose.ui.Modifier;

public final class RecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final ImageItem item;
    public final float first;
    public final float second;
    public final int changed;

    public RecomposeLambda(Modifier modifier, ImageItem item, float first, float second, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is ORed in before conversion, so changed 16 becomes 17; the result goes last,
        // after the Composer.
        int updated = ComposerUtils.updateChangedFlags(this.changed | 1);
        AppScreensKt.StatusMessage(this.modifier, this.item, this.first, this.second, composer, updated);
        return Unit.INSTANCE;
    }
}
