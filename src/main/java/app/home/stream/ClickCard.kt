/*
 * Carries a tapped card and its position in the row as a scroll event.
 */
package app.home.stream

import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem

/**
 * Card click event
 */
data class ClickCard(val index: Int, val item: HomeHorizonStreamItem) : ScrollEvent() {
    override fun toString(): String = "ClickCard(index=$index, item=$item)"
}
