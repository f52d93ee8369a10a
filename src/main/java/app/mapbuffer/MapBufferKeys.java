package app.mapbuffer;

import kotlin.ranges.IntRange;

public final class MapBufferKeys {
    public static final MapBufferKeys DEFAULT = new MapBufferKeys();
    /**
     * Keys are read as unsigned 16-bit values, hence 0 to 65535 inclusive.
     */
    public static final IntRange KEY_RANGE = new IntRange(0, 65535, 1);
}
