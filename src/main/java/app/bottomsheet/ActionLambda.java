/*
 * Holds every argument for one UiHelpers.OptionField call and replays that call when invoked as a
 * two-argument function with a Composer and an Integer. The stored changed mask is reused on each
 * invocation, so every call passes the same inputs and flags.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import options.OptionStyle;

import runtime.ComposerUtils;

import app.geometry.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    /**
     * Selects a switch branch in invoke; every value, 0 or otherwise, ends in the same OptionField
     * call.
     */
    public final int variant;

    public final OptionStyle style;

    public final Modifier modifier;

    public final String label;

    public final Function1 onValueChange;

    public final String text;

    public final Function0 onClick;

    public final Integer value;

    /**
     * Changed-flags mask captured at construction; invoke sets its lowest bit with changed|1
     * before passing it through ComposerUtils.updateChangedFlags.
     */
    public final int changed;

    public ActionLambda(OptionStyle style, Modifier modifier, String label, Function1 onValueChange, String text, Function0 onClick, Integer value, int changed, int variant) {
        this.variant = variant;
        this.style = style;
        this.modifier = modifier;
        this.label = label;
        this.onValueChange = onValueChange;
        this.text = text;
        this.onClick = onClick;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        switch (this.variant) {
            case 0: {
                // The first argument must be a Composer; the second is only cast to Integer, and
                // its getClass call throws on null, so its value is otherwise ignored.
                Composer composer = (Composer) param;
                ((Integer)param2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed|1);
                UiHelpers.OptionField(this.style, this.modifier, this.label, this.onValueChange, this.text, this.onClick, this.value, composer, changedFlags);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) param;
                ((Integer)param2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed|1);
                UiHelpers.OptionField(this.style, this.modifier, this.label, this.onValueChange, this.text, this.onClick, this.value, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

}
