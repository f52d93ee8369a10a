package ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import coil.compose.AsyncImage

/**
 * An image pager page's content (pager/PagerItem.kt): [item] loaded by Coil, scaled with
 * [contentScale], described by its path; a tap or long press calls [onPageClick] or
 * [onPageLongClick] with [page]. Written from PagerItem's call; what [key] and [textStyle] drew is
 * not known (the app's pagers pass no key).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerItemContent(item: String, contentScale: ContentScale, key: String, onPageClick: (Int) -> Unit, onPageLongClick: (Int) -> Unit, textStyle: TextStyle, page: Int) {
    AsyncImage(
        model = item,
        contentDescription = item,
        contentScale = contentScale,
        modifier = Modifier.fillMaxSize().combinedClickable(onLongClick = { onPageLongClick(page) }, onClick = { onPageClick(page) }),
    )
}
