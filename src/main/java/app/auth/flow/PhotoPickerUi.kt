package app.auth.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppServices
import app.media3.ItemsState
import app.media3.SaveSelectedImagesCoroutine
import com.ok.intl.R
import kotlinx.coroutines.launch
import pager.ImagePager

/** The big-image picker of `publish/gallery`. */
object PhotoPickerUi {
    /**
     * Pages through [images] from [initialPage]; the current image can be selected or unselected
     * (at most [maxSize], [selected] preselected), the done button gives the selection back as
     * `selectedImgs` JSON, the exit icon goes back without one.
     */
    @Composable
    fun PhotoPickerScreen(vm: ItemsState, images: List<String>, selected: List<String>, maxSize: Int, initialPage: Int) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        remember(vm) { vm.items.value = images; vm.selectedItems.value = selected }
        val pagerState = rememberPagerState(initialPage = initialPage) { images.size }
        val isSelected by vm.isSelected.collectAsState()
        val selectedItems by vm.selectedItems.collectAsState()
        val limitText = stringResource(R.string.photo_picker_limit, maxSize)
        LaunchedEffect(pagerState.currentPage) { vm.onPageChanged(pagerState.currentPage) }
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            ImagePager(Modifier.fillMaxSize(), ContentScale.Fit, images, null, null, null, pagerState)
            Icon(
                painter = painterResource(R.drawable.ic_exit),
                contentDescription = "exit",
                tint = Color.White,
                modifier = Modifier.align(Alignment.TopStart).padding(15.dp, 45.dp).size(24.dp)
                    .clickable { scope.launch { AppServices.resourceProvider.submit() } },
            )
            TextButton(onClick = { vm.toggleCurrent(context, maxSize, limitText) }, modifier = Modifier.align(Alignment.TopEnd).padding(top = 35.dp)) {
                Text(stringResource(if (isSelected) R.string.photo_picker_selected else R.string.photo_picker_select), color = Color.White)
            }
            Button(onClick = { scope.launch { SaveSelectedImagesCoroutine(vm)() } }, modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
                Text("Done (${selectedItems.size}/$maxSize)")
            }
        }
    }
}
