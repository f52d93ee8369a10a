package app.home.stream

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// The home stream's names its composables use: compose foundation (background, RoundedCornerShape)
// and the waterfall row.

/** Modifier.background(white, shape): a card's white ground. */
fun Modifier.withBackgroundColor(shape: Shape): Modifier = background(Color.White, shape)

/** RoundedCornerShape(dp). */
fun cornerShape(dp: Int): Shape = RoundedCornerShape(dp.dp)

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

/** A stream card that came into view (app/compose/lambda2/TrackableLazyListEffect's event). */
typealias OnItemExposeEvent = OnItemExpose
