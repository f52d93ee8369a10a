/*
 * Immutable width and height pair compared by value, so two instances with the same numbers are
 * equal, hash alike and print as "MediaDimensions(width=…, height=…)".
 */
package app.chat4;

public final class MediaDimensions {
    public final int width;
    public final int height;

    public MediaDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaDimensions)) return false;

        MediaDimensions that = (MediaDimensions) o;

        if (width != that.width) return false;
        return height == that.height;
    }

    @Override
    public int hashCode() {
        // Width is the seed and height is folded in with multiplier 31; for 640 by 480 this gives
        // 31 * 640 + 480 = 20320.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "MediaDimensions(" +
                "width=" + width +
                ", height=" + height +
                ')';
    }
}
