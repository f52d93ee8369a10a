/*
 * Immutable float rectangle given by a corner position and a size, with value equality, a hash and
 * a toString.
 */
package app.geometry;

import com.google.android.gms.internal.measurement.v1_2;

/**
 * 浮点矩形（x, y, width, height）。
 */
public final class Rect2 {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    /**
     * @param x 左上角x
     * @param y 左上角y
     * @param width 宽度
     * @param height 高度
     */
    public Rect2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rect2)) return false;
        Rect2 rect = (Rect2) other;

        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, so two
        // rectangles built from identical floats always compare equal.
        if (Float.compare(x, rect.x) != 0) return false;
        if (Float.compare(y, rect.y) != 0) return false;
        if (Float.compare(width, rect.width) != 0) return false;
        return Float.compare(height, rect.height) == 0;
    }

    @Override
    public int hashCode() {
        // x and height are hashed through floatToIntBits, in line with the Float.compare equality;
        // y and width go through v1_2.n with multiplier 31.
        int result = v1_2.n(v1_2.n(Float.floatToIntBits(x) * 31, y, 31), width, 31);
        return Float.floatToIntBits(height) + result;
    }

    @Override
    public String toString() {
        // The label printed is "Rect", not the class name, e.g. Rect(x=0.0, y=0.0, width=10.0,
        // height=5.0).
        return "Rect(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ")";
    }
}
