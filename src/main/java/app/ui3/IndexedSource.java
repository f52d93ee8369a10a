package app.ui3;

import i0.W0_2;

public final class IndexedSource {
    /**
     * A value of 0 selects the y_2 path in LazyListProvider, and any other value selects p0.y_2.
     */
    public final int type;
    public final W0_2 source;

    public IndexedSource(W0_2 slot, int type) {
        this.type = type;
        this.source = slot;
    }
}
