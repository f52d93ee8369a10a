/*
 * Immutable set of four integer edge values for a safe-area view, ordered top, right, bottom,
 * left. Equality compares all four ints directly. The hash folds each one through
 * StringConcatHelper.l, and toString formats each one through v1_2.D.
 */
package app.geometry;

import com.google.android.gms.internal.measurement.v1_2;

import app.flash.StringConcatHelper;
import app.format.HashHelper;

public final class SafeAreaViewEdges {
    public final int top;
    public final int right;
    public final int bottom;
    public final int left;

    public SafeAreaViewEdges(int top, int right, int bottom, int left) {
        // Each edge goes through HashHelper.checkParamNotNull under its own name before any field
        // is set.
        HashHelper.checkParamNotNull(top, "top");
        HashHelper.checkParamNotNull(right, "right");
        HashHelper.checkParamNotNull(bottom, "bottom");
        HashHelper.checkParamNotNull(left, "left");
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SafeAreaViewEdges)) return false;
        SafeAreaViewEdges edges = (SafeAreaViewEdges) other;

        // Plain int comparison, so edges (1,2,3,4) equal only another instance holding exactly
        // 1,2,3,4 in the same positions.
        if (this.top != edges.top) return false;
        if (this.right != edges.right) return false;
        if (this.bottom != edges.bottom) return false;
        return this.left == edges.left;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain: result = 31*(31*(31*l(top)+l(right))+l(bottom))+l(left),
        // so swapping two edges usually changes the hash.
        int result = StringConcatHelper.l(this.top);
        result = 31 * result + StringConcatHelper.l(this.right);
        result = 31 * result + StringConcatHelper.l(this.bottom);
        result = 31 * result + StringConcatHelper.l(this.left);
        return result;
    }

    @Override
    public String toString() {
        // Every value is printed through v1_2.D rather than as a raw int.
        return "SafeAreaViewEdges(top=" + v1_2.D(this.top) + ", right=" + v1_2.D(this.right) + ", bottom=" + v1_2.D(this.bottom) + ", left=" + v1_2.D(this.left) + ")";
    }
}
