/*
 * Keeps the arguments of one UiHelpers.StyledText call, two long colors and a boxed step count
 * among them, and replays that call when invoked with a Composer and an Integer.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import runtime.ComposerUtils;

import app.geometry.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {

    public final Modifier modifier;

    public final String text;

    public final long color;

    public final long secondaryColor;

    public final TextStyle textStyle;

    public final Function1 onValueChange;

    public final Integer steps;

    /**
     * Changed mask; invoke ORs in 1 and passes it through updateChangedFlags.
     */
    public final int changed;

    /**
     * Defaults mask, forwarded unchanged as StyledText's last argument with no bit set and no
     * update.
     */
    public final int defaults;

    public ParamLambda(Modifier modifier, String text, long color, long secondaryColor, TextStyle textStyle, Function1 onValueChange, Integer steps, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.steps = steps;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        // The Integer argument is only cast and null-checked; the changed flags go right after the
        // composer and the defaults mask last.
        Composer composer = (Composer) param;
        ((Integer)param2).getClass();
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed|1);
        Integer steps = this.steps;
        int defaults = this.defaults;
        UiHelpers.StyledText(this.modifier, this.text, this.color, this.secondaryColor, this.textStyle, this.onValueChange, steps, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
