/*
 * Carries the card whose favorite toggle was tapped, with its row position, as a scroll event.
 */
package app.home.stream

import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem

/**
 * Favorite toggle click event
 */
data class ClickFavorite(val index: Int, val item: HomeHorizonStreamItem) : ScrollEvent() {
    override fun toString(): String = "ClickFavorite(index=$index, item=$item)"
}
