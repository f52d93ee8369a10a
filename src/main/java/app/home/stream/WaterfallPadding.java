/*
 * Value holder for a start padding and an end padding in Dp. Equality uses Dp.equal on each field,
 * and toString formats both values with Dp.format.
 */
package app.home.stream;

import app.flash.StringConcatHelper;

import ui.unit.Dp;

public final class WaterfallPadding {
    public final float startPadding;
    public final float endPadding;

    public WaterfallPadding(float startPadding, float endPadding) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaterfallPadding)) {
            return false;
        }
        WaterfallPadding that = (WaterfallPadding) other;
        boolean startEq = Dp.equal(this.startPadding, that.startPadding);
        if (!startEq) {
            return false;
        }
        return Dp.equal(this.endPadding, that.endPadding);
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.startPadding);
        // Combines the raw float bits as start * 31 + end; for example, start bits 1 and end bits
        // 2 give 33.
        return Float.floatToIntBits(this.endPadding) + result * 31;
    }

    @Override
    public final String toString() {
        String startStr = Dp.format(this.startPadding);
        String endStr = Dp.format(this.endPadding);
        // Joins five pieces, so the output reads ItemWaterfallPadding(startPadding=<start>,
        // endPadding=<end>).
        return StringConcatHelper.concat("ItemWaterfallPadding(startPadding=",
                startStr, ", endPadding=", endStr, ")");
    }
}
