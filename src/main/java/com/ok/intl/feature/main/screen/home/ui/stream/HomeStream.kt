/*
 * Renders a titled stream section. HomeStreamSection routes item clicks through the view model and
 * wraps the content in a gradient background rounded on its start side, while HomeStreamContent
 * builds the column itself. One LazyListState is shared by HomeFlowCollector, WaterfallContent and
 * StreamLazyList, so all three see the same scroll position. A remembered Animatable and
 * ElasticOverscrollConnection drive the elastic overscroll, and they are attached to the content
 * box through nestedScroll. StreamLazyList receives per-action and per-index callbacks, and both
 * end in the same event lambda.
 */
package com.ok.intl.feature.main.screen.home.ui.stream

import android.support.v4.media.session.r
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import app.home.stream.ElasticOverscrollConnection
import app.home.stream.ElasticOverscrollState
import app.home.stream.HomeFlowCollector
import app.home.stream.HomeStreamViewModel
import app.home.stream.WaterfallContent
import tracking.StreamLazyList
import tracking.rememberStreamState

@Composable
fun HomeStreamSection(
    viewModel: HomeStreamViewModel = koinViewModel(),
    title: String,
    subtitle: String?,
    event: (String) -> Unit,
    items: List<HomeHorizonStreamItem>,
) {
    // Keyed on viewModel and event, so the lambda is rebuilt only when either changes; each
    // payload is passed with the outer event callback to handleItemClick.
    val onAction = remember(viewModel, event) {
        { payload: Any? ->
            viewModel.handleItemClick(payload, event)
        }
    }

    // Only the start corners are rounded to 16dp and the end padding is 0dp, so the content runs
    // flush to the trailing edge.
    HomeStreamContent(
        title = title,
        subtitle = subtitle,
        items = items,
        event = onAction,
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0x339CAFFF),
                        Color(0x146CB1F8)
                    )
                ),
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    bottomStart = 16.dp
                )
            )
            .padding(start = 16.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeStreamContent(
    title: String,
    subtitle: String?,
    items: List<HomeHorizonStreamItem>,
    event: (String?) -> Unit,
    modifier: Modifier
) {
    val listState: LazyListState = rememberLazyListState()
    
    // The MutableState itself is handed to HomeFlowCollector as its callback, while canLoadMore
    // reads it by delegation, so WaterfallContent recomposes when it changes.
    val canLoadMoreState = remember { mutableStateOf(false) }
    val canLoadMore by canLoadMoreState
    // Keyed on items.size, so the collector is cancelled and restarted whenever the item count
    // changes. canLoadMore follows whether the row's items overflow its viewport.
    LaunchedEffect(items.size) {
        HomeFlowCollector(listState = listState, callback = canLoadMoreState).collect()
    }

    val density = LocalDensity.current
    // Upper bound on the elastic stretch in pixels: 34dp at density 3.0 gives 102f.
    val maxExtraScroll = with(density) { 34.dp.toPx() }
    val layoutDirection = LocalLayoutDirection.current
    
    // Starts at 0f and is shared by the connection and elasticState.
    val animatable = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the connection keeps the first layoutDirection, scope and
    // maxExtraScroll even if the direction or density later change.
    val nestedScrollConnection = remember {
        ElasticOverscrollConnection(layoutDirection, animatable, scope, maxExtraScroll)
    }
    // Rebuilt on each recomposition, but always around the same remembered animatable and
    // connection.
    val elasticState = ElasticOverscrollState(animatable, nestedScrollConnection)

    val listContext = rememberStreamState(items, subtitle)
    Column(modifier = modifier) {
        r(title)
        Spacer(modifier = Modifier.height(12.dp))

        Box(modifier = Modifier.fillMaxWidth().nestedScroll(nestedScrollConnection)) {
            // The elastic nested-scroll connection takes the place of the platform overscroll effect.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                WaterfallContent(
                    listState = listState,
                    items = items,
                    event = event,
                    canLoadMore = canLoadMore,
                    density = density,
                    elasticState = elasticState,
                    maxExtraScroll = maxExtraScroll
                )
            }
        }
    }
    
    // StreamLazyList is composed only when there are items.
    if (items.isNotEmpty()) {
        val onItemAction = remember(event) {
            { action: String? -> event(action) }
        }
        // Keyed on items and event; getOrNull turns an out-of-range index into null and no event,
        // for example index 5 with three items.
        val onItemAt = remember(items, event) {
            { index: Int ->
                when (val item = items.getOrNull(index)) {
                    is HomeHorizonStreamItem.StandardItem -> event(item.action)
                    is HomeHorizonStreamItem.TextItem -> event(item.action)
                    null -> Unit
                }
            }
        }
        StreamLazyList(listState, listContext, onItemAction, onItemAt)
    }
}
