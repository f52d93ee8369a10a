/*
 * Scroll event that carries a float offset and is compared by value, so two events with the same
 * offset are equal.
 */
package app.home.stream;

public final class OnScroll extends ScrollEvent {
    public final float offset;

    public OnScroll(float offset) {
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnScroll)) {
            return false;
        }
        OnScroll that = (OnScroll) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which matches
        // the bit-based hashCode below.
        return Float.compare(this.offset, that.offset) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.offset);
    }

    public final String toString() {
        return "OnScroll(offset=" + this.offset + ")";
    }
}
