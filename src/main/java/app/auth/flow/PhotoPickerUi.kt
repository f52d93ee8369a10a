package app.auth.flow

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import app.coroutine.internal.CoroutineContextHolder
import app.media3.ItemsState
import app.ui2.drawExitButton
import app.ui2.drawPager
import com.ok.intl.R
import gallery.ImageGalleryData

/** The big-image picker of `publish/gallery`. */
object PhotoPickerUi {
    /**
     * The first commit's [ScreenContent] on a black page: [images] from [initialPage], [selected]
     * preselected, at most [maxSize]; its done button gives the selection back as `selectedImgs`
     * JSON, the exit icon goes back without one.
     */
    @Composable
    fun PhotoPickerScreen(vm: ItemsState, images: List<String>, selected: List<String>, maxSize: Int, initialPage: Int) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        remember(vm) { vm.items.value = images; vm.selectedItems.value = selected }
        val limitText = stringResource(R.string.photo_picker_limit, maxSize)
        Scaffold(containerColor = Color.Black) { padding ->
            ScreenContent(images, initialPage, vm, scope, maxSize, context, limitText, vm.isSelected)(padding)
        }
    }
}

/** ScreenContent's pager: [galleryState]'s images from its initial page through the first commit's drawPager, each page shown reported to [onPageChanged]. */
@Composable
internal fun PhotoPager(galleryState: ImageGalleryData, onPageChanged: (Int) -> Any?) {
    val pagerState = rememberPagerState(initialPage = galleryState.initialPage) { galleryState.count }
    drawPager(galleryState, pagerState) { onPageChanged(it) }
}

/**
 * ScreenContent's top bar: the first commit's exit button (back without a selection) and the
 * select toggle of the image shown ([enabled]: it is selected), the first commit's
 * ToggleSelectionAction kind 0; selecting past [maxSelection] shows [primaryFonts].
 */
@Composable
internal fun BoxScope.CaptureScreen(contextHolder: CoroutineContextHolder, scopeAnchorManager: ItemsState, maxSelection: Int, context: Context, primaryFonts: String, enabled: Boolean) {
    drawExitButton(contextHolder)
    val toggle = remember(scopeAnchorManager, maxSelection, context, primaryFonts) { ToggleSelectionAction(scopeAnchorManager, maxSelection, context, primaryFonts) }
    TextButton(onClick = { toggle.invoke() }, modifier = Modifier.align(Alignment.TopEnd).padding(top = 35.dp)) {
        Text(stringResource(if (enabled) R.string.photo_picker_selected else R.string.photo_picker_select), color = Color.White)
    }
}
