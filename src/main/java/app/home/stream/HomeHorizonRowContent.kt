/*
 * Fills a LazyRow with one card per item and, optionally, a trailing footer whose width follows
 * the elastic stretch. Cards are keyed by itemId, so the lazy list keeps each card's state when
 * items move. Card events are sent to onEvent, and the footer takes the card size as its height.
 */
package app.home.stream

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.dispatch9.HorizonStreamItemContent
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import map.location.ItemFactory

/**
 * HomeHorizonRowContent - scrollable row content builder
 *
 * Builds horizontally scrollable card row
 * All cards are in one LazyRow, scroll together
 */
class HomeHorizonRowContent(
    private val items: List<HomeHorizonStreamItem>,
    private val cardWidthPx: Float,
    private val onEvent: (ScrollEvent) -> Unit,
    private val showFooter: Boolean,
    private val density: Density,
    private val overscrollState: ElasticOverscrollState,
    private val maxOverscroll: Float
) : (LazyListScope) -> Unit {

    override fun invoke(listBuilder: LazyListScope) {
        val rowItems = items
        val onRowEvent = onEvent

        // Keys must be unique within the list, so duplicate itemIds in items would make the lazy
        // list throw.
        listBuilder.items(
            rowItems.size,
            key = { rowItems[it].itemId },
            contentType = ItemFactory(rowItems, 14),
            itemContent = HorizonStreamItemContent(
                rowItems,
                cardWidthPx,
                onRowEvent,
                1
            ).content
        )

        // The footer is one extra item after the last card, sized by overscrollState and capped at
        // maxOverscroll. When showFooter is false, the row ends at the last card.
        if (showFooter) {
            listBuilder.item(
                content = HomeRowItemContent(
                    contentPadding = density,
                    cardWidthPx = Dp(cardWidthPx),
                    overscrollStateAnim = overscrollState,
                    maxOverscroll = maxOverscroll
                ).content
            )
        }
    }
}
