/*
 * Replays one of two selection composables from UiHelpers with a stored modifier, enabled flag and
 * changed mask; which one runs depends on the constructor used.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import runtime.ComposerUtils;

import app.geometry.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolLambda implements Function2 {

    public final int variant;

    public final boolean enabled;

    public final Modifier modifier;

    public final int changed;

    /**
     * Modifier-first argument order builds variant 0, which invoke routes to SelectionIndicator.
     */
    public BoolLambda(Modifier modifier, boolean enabled, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Enabled-first argument order builds variant 1, which invoke routes to SelectionCheck; any
     * variant other than 0 takes that branch.
     */
    public BoolLambda(boolean enabled, Modifier modifier, int changed) {
        this.variant = 1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        // The second argument is only checked to be a non-null Integer; both branches pass the
        // flags first and the enabled flag last.
        Composer composer = (Composer) param;
        ((Integer)param2).getClass();
        switch (this.variant) {
            case 0:
                UiHelpers.SelectionIndicator(ComposerUtils.updateChangedFlags(this.changed|1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;

            default:
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed|1);
                boolean enabled = this.enabled;
                UiHelpers.SelectionCheck(changedFlags, composer, this.modifier, enabled);
                return Unit.INSTANCE;
        }
    }

}
