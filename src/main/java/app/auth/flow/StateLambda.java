/*
 * Reads the grid state again on every call, so each result reflects the current layout. Kind 0
 * returns the first visible index, kind 1 the visible item list, and other kinds what f_2.I0
 * returns for that list, cast to LazyGridItemInfo.
 */
package app.auth.flow;

import java.util.List;

import kotlin.jvm.functions.Function0;

import Bj.f_2;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;

public final class StateLambda implements Function0 {
    public final int kind;
    public final LazyGridState listState;

    public StateLambda(LazyGridState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The index is boxed to an Integer because invoke returns Object.
                return this.listState.getFirstVisibleItemIndex();
            case 1:
                return this.listState.getLayoutInfo().getVisibleItemsInfo();
            default:
                LazyGridState state = this.listState;
                return (LazyGridItemInfo) f_2.I0((List) state.getLayoutInfo().getVisibleItemsInfo());
        }
    }
}
