/*
 * Carries an item-exposure report for a card and its row position as a scroll event.
 */
package app.home.stream

import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem

/**
 * Item exposure event
 */
data class OnItemExpose(val index: Int, val item: HomeHorizonStreamItem) : ScrollEvent() {
    override fun toString(): String = "OnItemExpose(index=$index, item=$item)"
}
