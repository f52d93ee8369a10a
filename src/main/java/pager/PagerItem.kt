/*
 * Draws one pager page: the string at the given index is rendered full-size by PagerItemContent,
 * and two 110dp gradient bands are layered over its top and bottom edges. The top band runs from
 * translucent black to clear, and the bottom band runs the other way. Because invoke is an
 * operator, an instance can be called like a function with a PagerScope and a page index.
 */
package pager

import T0.y_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ui.PagerItemContent

/**
 * Apart from items, which is only indexed, every constructor value is handed unchanged to
 * PagerItemContent.
 */
class PagerItem(
    private val items: List<String>,
    private val contentScale: ContentScale,
    private val key: String,
    private val onPageClick: (Int) -> Unit,
    private val onPageLongClick: (Int) -> Unit,
    private val textStyle: y_2,
) {
    /**
     * page must be a valid index into items; otherwise items[page] throws
     * IndexOutOfBoundsException, and an empty list fails for any page.
     */
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        with(pagerScope) {
            // Box children are painted in declaration order, so both shade boxes declared after
            // the content are drawn on top of it.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                val item = items[page]
                PagerItemContent(item, contentScale, key, onPageClick, onPageLongClick, textStyle, page)
                // Dark shade fading out from the top edge
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                        .height(110.dp)
                        .background(Brush.verticalGradient(listOf(Color(0x99000000), Color(0)))),
                )
                // Dark shade fading in towards the bottom edge
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(110.dp)
                        .background(Brush.verticalGradient(listOf(Color(0), Color(0x99000000)))),
                )
            }
        }
    }
}
