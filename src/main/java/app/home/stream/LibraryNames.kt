package app.home.stream

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// The home stream's names its composables use: compose foundation (background, RoundedCornerShape)
// and the waterfall card's size listener.

/** Modifier.background(white, shape): a card's white ground. */
fun Modifier.withBackgroundColor(shape: Shape): Modifier = background(Color.White, shape)

/** RoundedCornerShape(dp). */
fun cornerShape(dp: Int): Shape = RoundedCornerShape(dp.dp)

/**
 * Kind 3 (as app/dispatch9/LambdaDispatcher's kind 3, a hub still out): a waterfall card's
 * placement listener (the hub casts its input to the node's coordinates, so the call's onSizeChanged is onGloballyPositioned). A card whose x in its parent is below 1 (Ltr; above 1 in Rtl) stands in the
 * start column and gets the 12 dp on its start side; the other column gets it on its end side.
 */
class LambdaDispatcher(val caseIndex: Int, val capturedA: Any?, val capturedB: Any?) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val node = input as LayoutCoordinates
        val parent = node.parentCoordinates
        val x = if (parent != null) parent.localPositionOf(node, androidx.compose.ui.geometry.Offset.Zero).x else 0f
        val v = capturedA as WaterfallViewModel
        val swapped = if (capturedB == LayoutDirection.Ltr) x < 1.0f else x > 1.0f
        val old = v.footerPadding
        val other = v.headerPadding
        v.paddingState.value = WaterfallPadding(if (swapped) other else old, if (swapped) old else other)
    }
}

/**
 * The stream row as HomeStreamContent calls it: the first commit's lowered row ([WaterfallContent]'s
 * body) with its cards 120 dp wide.
 */
@androidx.compose.runtime.Composable
fun WaterfallContent(
    listState: androidx.compose.foundation.lazy.LazyListState,
    items: List<com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem>,
    event: (String?) -> Unit,
    canLoadMore: Boolean,
    density: androidx.compose.ui.unit.Density,
    elasticState: ElasticOverscrollState,
    maxExtraScroll: Float,
) {
    WaterfallContent(listState, items, event, canLoadMore, density, elasticState, maxExtraScroll, 120f)
        .invoke(androidx.compose.runtime.currentComposer, 0)
}
