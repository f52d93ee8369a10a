package pickerbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose2.ImagePickerComponents
import app.gallery.ImageItem
import app.media3.MediaPickerViewModel
import app.auth.flow.SelectedImagesLambda
import org.koin.androidx.compose.koinViewModel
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
 * The selected images: the first commit's bar (app/compose2/ImagePickerComponents.kt
 * SelectedImagesRow) with the done button's limit [remaining]; an image's remove mark drops it
 * ([onToggle]), a tap on it opens the selection large
 * (the first commit's SelectedImagesLambda kind 0: ResolveSelectedCoroutine). [onMove] is the reordering the
 * hub offers; the first commit's bar has none.
 */
@Composable
fun SelectedImagesRow(selected: List<ImageItem>, remaining: Int, onDone: () -> Unit, onMove: (Int, Int) -> Unit, onToggle: (ImageItem) -> Unit) {
    val viewModel = koinViewModel<MediaPickerViewModel>()
    ImagePickerComponents.SelectedImagesRow(selected, remaining, onDone, { _, item -> onToggle(item) }, { SelectedImagesLambda(viewModel, 0)(selected.indexOf(it)) }, currentComposer, 0)
}
