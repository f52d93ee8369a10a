/*
 * Composables for a full-screen image gallery: drawHdItemsPanel turns a list of image URLs into
 * gallery data and a pager state, then stacks the pager, a row of thumbnail tiles, an exit button
 * and a top gradient. The pager and tiles share one remembered selection value: the pager writes
 * its current page into it on each composition, and a tile click sets it and scrolls the pager to
 * the same index. The exit button launches AppServices.resourceProvider.submit() in the coroutine
 * scope it is given.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.AppServices
import coil.compose.rememberAsyncImagePainter
import com.ok.intl.R
import gallery.ImageGalleryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.ImagePager

/**
 * Composable: draw a single 70dp thumbnail tile loaded from the given URL.
 * A white border marks the selected tile; a click runs [onClick] on a coroutine.
 */
@Composable
internal fun drawTile(label: String, bg: Int, selected: Boolean, onClick: () -> Unit) {
    val borderColor = if (selected) Color.White else Color.Transparent
    val coroutineScope = rememberCoroutineScope()
    Box {
        // Clip comes before background and border, so the fill and the 3dp outline both follow the
        // 12dp rounded shape, and the click ripple stays inside it.
        Image(
            painter = rememberAsyncImagePainter(
                model = label,
                placeholder = painterResource(R.drawable.ic_image_placeholder),
                error = painterResource(R.drawable.ic_image_placeholder)
            ),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.media_tile_background))
                .border(3.dp, borderColor, RoundedCornerShape(12.dp))
                .clickable(onClick = { coroutineScope.launch { onClick() } }),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Composable: draw the full-screen image pager.
 * Reports the pager's current page to [onPageSelected] on every composition.
 */
@Composable
internal fun drawPager(pageData: ImageGalleryData, pagerState: PagerState, onPageSelected: (Int) -> Unit) {
    // This writes the page into the caller's state during composition, so the highlighted tile
    // follows the pager after a swipe; e.g. swiping to page 2 sets the selection to 2 and the
    // third tile gets the white border.
    onPageSelected(pagerState.currentPage)
    // A null image list gives a pager with no pages instead of failing.
    ImagePager(
        Modifier.fillMaxSize(),
        ContentScale.Fit,
        pageData.images ?: emptyList(),
        null,
        null,
        null,
        pagerState
    )
}

/**
 * Composable: draw the exit icon in the top corner, mirrored for right-to-left layouts; a tap goes
 * back.
 */
@Composable
internal fun drawExitButton(panelProvider: CoroutineScope) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Padding is applied before clickable, so only the inner 24dp icon area reacts to taps and the
    // padding just offsets it from the corner.
    Box(
        Modifier
            .padding(start = 15.dp, top = 45.dp, end = 15.dp, bottom = 15.dp)
            .clickable(onClick = { panelProvider.launch { AppServices.resourceProvider.submit() } })
    ) {
        // A scaleX of -1 flips the icon horizontally in right-to-left layouts.
        Icon(
            painter = painterResource(R.drawable.ic_exit),
            contentDescription = "exit",
            modifier = Modifier
                .size(24.dp)
                .graphicsLayer { scaleX = if (isRtl) -1f else 1f },
            tint = Color.White
        )
    }
}

/**
 * Composable: draw the HD items panel.
 * Shows a full-screen pager over the images, a row of thumbnails near the bottom,
 * the exit button and a dark gradient across the top.
 */
@Composable
internal fun drawHdItemsPanel(hdItems: List<String>, bg: Int) {
    val coroutineScope = rememberCoroutineScope()

    // Copies hdItems one entry at a time, so imageUrls holds the same URLs in the same order; this
    // runs again on every recomposition.
    var imageUrls: List<String> = emptyList()
    for (item in hdItems) {
        imageUrls = imageUrls + item
    }
    val pageData = ImageGalleryData(imageUrls.size, bg, 8, imageUrls)
    val pageCount = imageUrls.size
    // Page count is the number of URLs, and page i shows the image whose tile has index i in the
    // row below.
    val pagerState = rememberPagerState(initialPage = pageData.initialPage) { pageCount }

    // Starts at bg, but drawPager overwrites it with the current page as soon as it composes;
    // remember keeps it across recompositions.
    val stateHolder = remember { mutableStateOf(bg) }
    val scope = rememberCoroutineScope()
    val selectedIndex = remember { mutableStateOf(0) }
    val showPanel = remember { mutableStateOf(true) }

    // Keyed on Unit, so the tracking call runs once each time the panel enters composition.
    LaunchedEffect(Unit) { picShowTrack() }
    // Restarts whenever the pager settles on a different page, whether from a swipe or from a tile
    // click.
    LaunchedEffect(pagerState.currentPage) {
        selectedIndex.value = pagerState.currentPage
        showPanel.value = true
    }

    // Children stack in declaration order, so the pager lies under the thumbnails, the exit button
    // and the gradient.
    Box {
        val onPageSelected: (Int) -> Unit = { stateHolder.value = it }
        drawPager(pageData, pagerState, onPageSelected)

        LazyRow(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(1f)
                .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 95.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(hdItems) { index, url ->
                drawTile(url, index, stateHolder.value == index) {
                    // The selection is set at once, so the border moves before the scroll has
                    // finished; scrollToPage jumps without animation, e.g. tapping tile 4 shows
                    // page 4 directly.
                    showPanel.value = false
                    coroutineScope.launch { thumbnailClickTrack() }
                    stateHolder.value = index
                    coroutineScope.launch { pagerState.scrollToPage(index) }
                }
            }
        }

        // This scope belongs to the panel, so a pending submit() is cancelled if the panel leaves
        // composition.
        drawExitButton(scope)

        // Dark fade behind the top of the screen
        Box(
            Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth(1f)
                .height(110.dp)
                .background(Brush.verticalGradient(listOf(Color(0x99000000), Color(0))))
        )
    }
}
