/*
 * Replays a composable call with stored arguments when invoked with a Composer and an int. The
 * constructor taking a Modifier sets kind 1 and calls ComposeUtils.InputModeToggle; the one taking
 * a ComposableLambda sets kind 0 and calls ClientHelper.ToggleContent. Both branches set the
 * lowest bit of the stored changed flags and pass them through ComposerUtils.updateFlags.
 */
package ui.content;

import androidx.compose.runtime.Composer;
import J0.ComposerUtils;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import V5.ClientHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.helpers.ComposeUtils;

public final class ContentLambda implements Function2 {
    public final int kind;

    public final Function0 function;

    public final boolean flag;

    public final boolean flag2;

    /**
     * Holds a Modifier for kind 1 or a ComposableLambda for kind 0; invoke casts it back by kind,
     * so the constructor used decides which cast runs.
     */
    public final Object param;

    public final int changed;

    public ContentLambda(Function0 function, boolean flag, boolean flag2, Modifier param, int changed) {
        this.kind = 1;
        this.function = function;
        this.flag = flag;
        this.flag2 = flag2;
        this.param = param;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit before the update, so stored flags of 6 are
                // passed in as 7.
                int flags = ComposerUtils.updateFlags(this.changed | 1);
                ComposableLambda content = (ComposableLambda) this.param;
                ClientHelper.ToggleContent(this.flag, this.flag2, this.function, content, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposerUtils.updateFlags(this.changed | 1);
                Function0 function = this.function;
                boolean flag = this.flag;
                boolean flag2 = this.flag2;
                Modifier modifier = (Modifier) this.param;
                ComposeUtils.InputModeToggle(function, flag, flag2, modifier, composer2, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for kind 0; its arguments put the two booleans first, unlike the kind 1
     * constructor.
     */
    public ContentLambda(boolean flag, boolean flag2, Function0 function, ComposableLambda content, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.flag2 = flag2;
        this.function = function;
        this.param = content;
        this.changed = changed;
    }
}
