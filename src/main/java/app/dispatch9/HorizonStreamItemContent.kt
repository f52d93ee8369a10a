/*
 * Draws one element of a horizontal lazy list, choosing the layout by kind. Kind 0 casts the
 * element to QuickAccessItem and shows it as a clickable item. Any other kind casts it to
 * HomeHorizonStreamItem and passes it to the stream renderer inside a rounded box with a fixed
 * aspect ratio. The content property exposes the instance as a LazyItemScope item lambda.
 */
package app.dispatch9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.core.helpers.AppUtils
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import homestream.HomeHorizonStreamItemRenderer

class HorizonStreamItemContent(
    private val items: List<*>,
    private val itemWidth: Float,
    private val itemContent: Function<*>,
    private val kind: Int,
) {
    /** This item content as a lazy list's item lambda (a class can't stand for a composable function type). */
    val content: @Composable LazyItemScope.(Int) -> Unit = { invoke(this, it) }

    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        when (kind) {
            0 -> {
                val item = items[p2] as QuickAccessItem
                // In this branch itemWidth is a fraction of the parent's width; in the other
                // branch the same value is a width in dp.
                Box(modifier = with(p1) { Modifier.fillParentMaxWidth(itemWidth) }) {
                    Column {
                        val onClick = itemContent as Function2<Int, QuickAccessItem, Unit>
                        // Remembered on the callback, index and item, so recompositions reuse one
                        // click lambda until any of these changes.
                        val onItemClick = remember(onClick, p2, item) { { onClick(p2, item) } }
                        AppUtils.showClickableListItem(item, onItemClick)
                    }
                }
            }
            else -> {
                val item = items[p2] as HomeHorizonStreamItem
                Box(modifier = Modifier.width(itemWidth.dp).aspectRatio(0.5405405f).clip(RoundedCornerShape(12))) {
                    HomeHorizonStreamItemRenderer.render(p2, item, itemContent as Function1<Any, Unit>)
                }
            }
        }
    }
}
