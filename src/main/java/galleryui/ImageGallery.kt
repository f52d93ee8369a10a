/*
 * Shows images full screen in a pager on black, with a page counter at the top and an exit icon.
 * The pager's page count comes from albumData.count, not from the image list. Each page change
 * goes to the view model, and the view model's currentIndex drives the counter text.
 */
package galleryui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.startup3.GalleryViewModel
import com.ok.intl.R
import gallery.ImageGalleryData
import pager.ImagePager

/**
 * The full-screen gallery: pages through the images of [albumData], shows "current/count" at the
 * top, and the exit icon calls [openAlbum] (back to the caller).
 */
@Composable
fun ImageGallery(albumData: ImageGalleryData, viewModel: GalleryViewModel, openAlbum: () -> Unit) {
    // Null images become an empty list, so the pager always gets a list.
    val images = albumData.images ?: emptyList()
    // initialPage is used only when the state is first remembered. The count lambda reads
    // albumData.count.
    val pagerState = rememberPagerState(initialPage = albumData.initialPage) { albumData.count }
    val current by viewModel.currentIndex.collectAsState()
    // Keyed on currentPage, so the effect restarts and reports each new current page to the view
    // model.
    LaunchedEffect(pagerState.currentPage) { viewModel.onPageChanged(pagerState.currentPage) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        ImagePager(Modifier.fillMaxSize(), ContentScale.Fit, images, null, null, null, pagerState)
        // With a count of zero the counter is hidden. Otherwise index 0 with a count of 5 reads
        // "1/5".
        if (albumData.count > 0) {
            Text("${current + 1}/${albumData.count}", Modifier.align(Alignment.TopCenter).padding(top = 45.dp), color = Color.White)
        }
        // Drawn after the pager, so the icon sits above it and receives taps.
        Icon(
            painter = painterResource(R.drawable.ic_exit),
            contentDescription = "exit",
            tint = Color.White,
            modifier = Modifier.align(Alignment.TopStart).padding(15.dp, 45.dp).size(24.dp).clickable(onClick = openAlbum),
        )
    }
}
