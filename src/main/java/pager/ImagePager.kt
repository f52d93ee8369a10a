package pager

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle

/**
 * A horizontal pager over [images], each page the first commit's [PagerItem] (the image scaled
 * with [contentScale] between a top and a bottom shade); a tap or long press on page i calls
 * [onPageClick] or [onPageLongClick] with i.
 */
@Composable
fun ImagePager(
    modifier: Modifier,
    contentScale: ContentScale,
    images: List<String>,
    key: String?,
    onPageClick: ((Int) -> Unit)?,
    onPageLongClick: ((Int) -> Unit)?,
    pagerState: PagerState,
) {
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        PagerItem(images, contentScale, key.orEmpty(), onPageClick ?: {}, onPageLongClick ?: {}, TextStyle.Default)(this, page)
    }
}
