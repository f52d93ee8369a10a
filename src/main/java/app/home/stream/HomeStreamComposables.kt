/*
 * Wraps a horizontal stream card in a rounded box and sends its events to the stream view model
 * under the scene "recommend". The waterfall variant reuses that card, reads start and end padding
 * from a WaterfallViewModel and attaches a position listener built from that view model and the
 * layout direction.
 */
package app.home.stream

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.dispatch9.LambdaDispatcher
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem.WaterFallFeed
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import homestream.HomeHorizonStreamItemRenderer
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun horizonStreamItem(
    modifier: Modifier = Modifier,
    viewModel: HomeStreamViewModel = koinViewModel(),
    item: HomeHorizonStreamItem,
    index: Int
) {
    // Remembered per view model, so recompositions pass the renderer the same handler instance and
    // a new lambda appears only when the view model changes.
    val actions = remember(viewModel) {
        { event: ScrollEvent ->
            viewModel.handleEvent(scene = "recommend", event = event)
        }
    }
    Box(modifier = modifier.withBackgroundColor(cornerShape(16))) {
        HomeHorizonStreamItemRenderer(
            position = index,
            item = item,
            handler = actions
        )
    }
}

@Composable
internal fun waterFallFeedContent(
    feed: WaterFallFeed,
    viewModel: WaterfallViewModel = remember { WaterfallViewModel() }
) {
    val paddingState = viewModel.paddingState.collectAsState()
    val layoutDirection = LocalLayoutDirection.current
    // Keyed on layout direction too, so flipping between left-to-right and right-to-left builds a
    // fresh listener with the new direction.
    val sizeListener = remember(viewModel, layoutDirection) {
        LambdaDispatcher(3, viewModel, layoutDirection)
    }
    // onGloballyPositioned precedes padding in the chain, so reported coordinates include the
    // padding; padding reads paddingState.value, so a state change recomposes with new insets.
    horizonStreamItem(
        modifier = Modifier.onGloballyPositioned(sizeListener as (LayoutCoordinates) -> Unit).padding(
            start = paddingState.value.startPadding.dp,
            end = paddingState.value.endPadding.dp
        ),
        item = feed.feedItem,
        index = feed.feedIndex
    )
}
