/*
 * Replays a stored AppUtils.showStyledText call with fixed text and styling once a composer is
 * supplied, then returns Unit. Calling getClass on the second argument throws NullPointerException
 * if it is null and ClassCastException if it is not an Integer.
 */
package app.compose2;

import J0.e_2;
import J0.q_2;

import app.core.helpers.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextStyleFunction implements Function2 {
    public final int changedFlags;
    public final long color;
    public final long background;
    public final float fontSize;
    public final float letterSpacing;
    public final long fontFeature;
    public final int maxLines;
    public final int defaultMask;
    public final String text;
    
    /**
     * The parameter order is text, fontSize, color, background, letterSpacing, fontFeature,
     * maxLines, changed mask, default mask. The two floats, the three longs and the three ints can
     * each be swapped without a compile error.
     */
    public ComposeTextStyleFunction(String str, float f, long j, long j2, float f2, long j3, int i, int i2, int i3) {
        this.text = str;
        this.fontSize = f;
        this.color = j;
        this.background = j2;
        this.letterSpacing = f2;
        this.fontFeature = j3;
        this.maxLines = i;
        this.changedFlags = i2;
        this.defaultMask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags gets bit 0 forced on. defaultMask is passed through unchanged.
        AppUtils.showStyledText(this.text, this.fontSize, this.color, this.background, this.letterSpacing, this.fontFeature, this.maxLines, composer, e_2.I(this.changedFlags | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
