package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * A horizontal pager over [images], each page one image loaded by Coil and scaled with
 * [contentScale]; [key] keys the pages, a tap or long press on page i calls [onPageClick] or
 * [onPageLongClick] with i.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImagePager(
    modifier: Modifier,
    contentScale: ContentScale,
    images: List<String>,
    key: ((Int) -> Any)?,
    onPageClick: ((Int) -> Unit)?,
    onPageLongClick: ((Int) -> Unit)?,
    pagerState: PagerState,
) {
    HorizontalPager(state = pagerState, modifier = modifier, key = key) { page ->
        AsyncImage(
            model = images[page],
            contentDescription = images[page],
            contentScale = contentScale,
            modifier = Modifier.fillMaxSize().combinedClickable(
                onLongClick = onPageLongClick?.let { { it(page) } },
                onClick = { onPageClick?.invoke(page) },
            ),
        )
    }
}
