/*
 * Gives code outside the library's package the pager's measure policy and semantics block by
 * constructing the library's own classes for them directly. Each call returns a new object that
 * keeps the given arguments, and the class holds no state of its own.
 */
package androidx.compose.foundation.pager;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose foundation's own pager lambdas (the measure policy rememberPagerMeasurePolicy builds and
 * the semantics pagerSemantics adds), created for the renamed names in pager/ and semanticsprops/,
 * which the library keeps package-private.
 */
public final class PagerLambdas {
    /**
     * Only static factories are offered, so the constructor stays private.
     */
    private PagerLambdas() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2 measurePolicy(PagerState state, Orientation orientation, PaddingValues contentPadding,
            boolean reverseLayout, float pageSpacing, PageSize pageSize, Function0 itemProvider, Function0 pageCount,
            Alignment.Vertical verticalAlignment, Alignment.Horizontal horizontalAlignment, int beyondViewportPageCount,
            SnapPosition snapPosition, CoroutineScope coroutineScope) {
        // The thirteen arguments go to the constructor in the order received, so a caller must
        // pass them in the library's own parameter order.
        return new PagerMeasurePolicyKt$rememberPagerMeasurePolicy$1$1(state, orientation, contentPadding,
                reverseLayout, pageSpacing, pageSize, itemProvider, pageCount, verticalAlignment, horizontalAlignment,
                beyondViewportPageCount, snapPosition, coroutineScope);
    }

    @SuppressWarnings("rawtypes")
    public static Function1 semantics(boolean isVertical, PagerState state, CoroutineScope scope) {
        // A new block is made on each call, and callers get the raw Function1 and cast it
        // themselves.
        return new PagerKt$pagerSemantics$1(isVertical, state, scope);
    }
}
