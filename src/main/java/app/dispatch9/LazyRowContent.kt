/*
 * Serves as one of two callbacks, chosen by kind. Kind 0 takes a LazyListScope and adds one item
 * for each element of source, each drawn by a HorizonStreamItemContent. Any other kind takes a
 * loaded-image result, treats source as a Density and content as a MutableState, and writes a
 * display size for the image.
 */
package app.dispatch9

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import map.location.ItemFactory
import image.AsyncImageSuccess

class LazyRowContent(
    private val source: Any,
    private val size: Float,
    private val content: Any,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val actions = source as List<*>
                val builder = p1 as LazyListScope
                val itemContent = HorizonStreamItemContent(actions, size, content as Function2<*, *, *>, 0)
                // A null key makes items identified by position, and ItemFactory fills the
                // contentType slot.
                builder.items(actions.size, null, ItemFactory(actions, 13)) { index ->
                    itemContent(this, index)
                }
            }
            else -> {
                val draw = p1 as AsyncImageSuccess
                val intrinsicWidth = draw.painter.intrinsicSize.width
                val intrinsicHeight = draw.painter.intrinsicSize.height
                // Fits the image into a size x size box, keeping its aspect ratio
                if (intrinsicWidth > 0f && intrinsicHeight > 0f) {
                    val density = source as Density
                    val scaledWidth = with(density) { intrinsicWidth.toDp() }
                    val scaledHeight = with(density) { intrinsicHeight.toDp() }
                    // For a 200x100 image and size 48 the ratio is 2, giving 48 by 24 dp; a
                    // 100x200 image gives 24 by 48.
                    val ratio = scaledWidth / scaledHeight
                    (content as MutableState<Pair<Dp, Dp>>).value = if (ratio > 1f) {
                        Pair(Dp(size), Dp(size / ratio))
                    } else {
                        Pair(Dp(size * ratio), Dp(size))
                    }
                }
            }
        }
    }
}
