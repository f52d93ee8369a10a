/*
 * Reads the scroll position of a LazyStaggeredGridState on each invoke and returns it in a form
 * chosen by variant: a combined float, a top-only offset, or a HomeStat of index and offset.
 */
package favorite;

import home.HomeStat;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import kotlin.jvm.functions.Function0;

public final class PercentMetricMapper implements Function0 {
    public final int variant;
    public final LazyStaggeredGridState state;

    public PercentMetricMapper(LazyStaggeredGridState contentState, int i) {
        this.variant = i;
        this.state = contentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each index counts as 100 units, so index 2 with offset 30 gives 230.0.
                return Float.valueOf(0.0f + this.state.getFirstVisibleItemScrollOffset() + (((float) this.state.getFirstVisibleItemIndex()) * 100.0f));
            case 1:
                // Gives the offset only while the first item is at the top: index 0 with offset 12
                // gives 12.0, and index 3 gives -1.0.
                return Float.valueOf((this.state.getFirstVisibleItemIndex() == 0 ? (float) this.state.getFirstVisibleItemScrollOffset() : -1.0f) + 0.0f);
            case 2:
            // Variant 2, variant 3 and any other value all build a HomeStat.
            default:
                return new HomeStat(this.state.getFirstVisibleItemIndex(), this.state.getFirstVisibleItemScrollOffset());
            case 3:
                return new HomeStat(this.state.getFirstVisibleItemIndex(), this.state.getFirstVisibleItemScrollOffset());
        }
    }
}
