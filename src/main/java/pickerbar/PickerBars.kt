package pickerbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.gallery.ImageItem
import coil.compose.AsyncImage
import pickermedia.MediaSource

// The picker's bottom bars (written from their caller, app/ui/util/ViewHelpers.kt PickerBottomBar).

/** With nothing selected: the source chooser (the camera). */
@Composable
fun EmptySelectionBar(onSourceSelected: (MediaSource) -> Unit) {
    Row(Modifier.fillMaxWidth().background(Color.Black).padding(16.dp), horizontalArrangement = Arrangement.Center) {
        Button(onClick = { onSourceSelected(MediaSource.CAMERA) }) { Text("Camera") }
    }
}

/**
 * The selected images as a row of thumbnails (a tap drops one; [onMove] is the reordering the bar
 * offers its caller) and the done button with the count out of [remaining].
 */
@Composable
fun SelectedImagesRow(selected: List<ImageItem>, remaining: Int, onDone: () -> Unit, onMove: (Int, Int) -> Unit, onToggle: (ImageItem) -> Unit) {
    Row(Modifier.fillMaxWidth().background(Color.Black).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            itemsIndexed(selected) { _, item ->
                AsyncImage(
                    model = item.uri ?: item.filePath, contentDescription = null, contentScale = ContentScale.Crop,
                    modifier = Modifier.size(54.dp).clickable { onToggle(item) },
                )
            }
        }
        Button(onClick = onDone) { Text("Done (${selected.size}/$remaining)") }
    }
}
