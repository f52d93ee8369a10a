/*
 * Adapts ComposeUtils.ProgressRing to a two-argument function called with a Composer and an
 * Integer. It ignores the Integer and forwards seven stored values plus a changed mask derived
 * from flags.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.helpers.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs ProgressRing (app/ui/helpers/ComposeUtils) with the arguments captured at construction.
 */
public final class ModifierInvoker implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final long offset;
    public final float length;
    public final boolean flag;
    public final float alpha;
    public final int flags;

    public ModifierInvoker(Modifier modifier, float size, long color, long offset, float length, boolean flag, float alpha, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.offset = offset;
        this.length = length;
        this.flag = flag;
        this.alpha = alpha;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = J0.e_2.I(this.flags | 1);
        boolean flag = this.flag;
        float alpha = this.alpha;
        float size = this.size;
        ComposeUtils.ProgressRing(this.modifier, size, this.color, this.offset, this.length, flag, alpha, composer, changed);
        return Unit.INSTANCE;
    }
}
