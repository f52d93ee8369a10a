/*
 * Immutable four-float inset value with value equality, a hash and a readable toString, ordered
 * top, right, bottom, left.
 */
package app.geometry;

import com.google.android.gms.internal.measurement.v1_2;

/**
 * 四边缩进边距：top、right、bottom、left。
 */
public final class EdgeInsets {
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;

    public EdgeInsets(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EdgeInsets)) return false;
        EdgeInsets that = (EdgeInsets) other;

        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, unlike the ==
        // operator.
        if (Float.compare(top, that.top) != 0) return false;
        if (Float.compare(right, that.right) != 0) return false;
        if (Float.compare(bottom, that.bottom) != 0) return false;
        return Float.compare(left, that.left) == 0;
    }

    @Override
    public int hashCode() {
        // Top and left enter the hash through floatToIntBits, the bit-level view that
        // Float.compare equality matches; right and bottom pass through v1_2.n with multiplier 31.
        int result = v1_2.n(v1_2.n(Float.floatToIntBits(top) * 31, right, 31), bottom, 31);
        return Float.floatToIntBits(left) + result;
    }

    @Override
    public String toString() {
        // Prints fields in constructor order, e.g. EdgeInsets(top=1.0, right=2.0, bottom=3.0,
        // left=4.0).
        return "EdgeInsets(top=" + top + ", right=" + right + ", bottom=" + bottom + ", left=" + left + ")";
    }
}
