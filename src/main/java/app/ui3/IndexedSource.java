/*
 * Pairs a ScrollableState with a type code; LazyListProvider casts the state to app.ui.lazy.y_2
 * for type 0 and to p0.y_2 otherwise.
 */
package app.ui3;

import androidx.compose.foundation.gestures.ScrollableState;

public final class IndexedSource {
    public final int type;
    public final ScrollableState source;

    public IndexedSource(ScrollableState slot, int type) {
        this.type = type;
        this.source = slot;
    }
}
