package app.ui.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.auth.flow.LoadWithContextLambda
import app.auth.flow.SelectedImagesLambda
import app.gallery.ImageItem
import app.media3.AppendImagesCoroutine
import app.media3.MediaPickerViewModel
import coil.compose.AsyncImage
import com.ok.intl.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The gallery picker of `core/file`: pages the device's images (and videos when [loadVideo]) from
 * MediaStore into a 4-column grid once the media permission is granted, marks the [images] passed
 * in as selected, toggles a tile's selection up to [maxSelection], and hands the selection to
 * [onSubmit] from the done button, which needs at least [minSelection] picks.
 */
@Composable
internal fun ImageGalleryPicker(
    images: List<ImageItem>?,
    maxSelection: Int,
    minSelection: Int,
    loadVideo: Boolean,
    viewModel: MediaPickerViewModel?,
    onSubmit: (List<ImageItem>) -> Unit,
) {
    val vm = viewModel ?: koinViewModel<MediaPickerViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by vm.stateView.collectAsState()
    val gridState = rememberLazyGridState()
    val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    val load: () -> Unit = {
        vm.maxSelection = maxSelection
        vm.includeVideo = loadVideo
        if (vm.state.value.images.isEmpty()) scope.launch {
            AppendImagesCoroutine(vm, context)()
            // Paths handed in come back selected.
            val preselected = images.orEmpty().mapNotNull { it.filePath }
            vm.state.value.images.filter { it.filePath in preselected }.forEach { it.isSelected = true; vm.toggleItem(it) }
            vm.updateState()
        }
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) load() }
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) load() else launcher.launch(permission)
    }
    // The next page is read when the last loaded tile comes into view, until a page comes back empty
    // (as the first commit's LastVisibleObserver kind 0 does, through LoadWithContextLambda).
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
            val count = vm.state.value.images.size
            if (last != null && count > 0 && last >= count - 1 && !vm.loading) launch(block = LoadWithContextLambda(vm, context))
        }
    }
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.weight(1f),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(1.5.dp),
            horizontalArrangement = Arrangement.spacedBy(1.5.dp),
        ) {
            items(state.images) { item ->
                val position = state.selectedImages.indexOfFirst { it.filePath == item.filePath }
                Box(
                    Modifier.aspectRatio(1f).background(colorResource(R.color.media_tile_background)).clickable {
                        // With the limit reached only a selected tile can be tapped (to drop it).
                        if (position >= 0 || !state.showMask) {
                            item.isSelected = position < 0
                            vm.toggleItem(item)
                        }
                    }
                ) {
                    AsyncImage(model = item.uri ?: item.filePath, contentDescription = item.filePath, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    if (position >= 0) Text("${position + 1}", Modifier.align(Alignment.TopEnd).padding(4.dp), color = Color.White)
                }
            }
        }
        // The camera entry of the first commit's picker (MapComposeLambda kind 5): the camera opens with
        // the slots left and the photos taken go back to this picker's opener (SelectedImagesLambda kinds 1, 2).
        Button(onClick = { SelectedImagesLambda(vm, 1).invoke(1) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text("Camera")
        }
        Button(
            onClick = { onSubmit(state.selectedImages) },
            enabled = state.selectedImages.size >= minSelection,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text("Done (${state.selectedImages.size}/$maxSelection)")
        }
    }
}
