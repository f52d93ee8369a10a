/*
 * Shows the gallery picker and ends the page either on back press or on a confirmed selection.
 * Both paths launch a coroutine in the composition's scope: back runs ResetSelectionLambda and a
 * selection runs SubmitSelectionLambda. Each hides the picker through the shared visibility state
 * before calling the resource provider's submit.
 */
package app.file.pages

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import android.util.Log
import app.gallery.ImageItem
import app.ui.util.ImageGalleryPicker
import app.ui.util.ViewHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun MediaPickerScreen(
    images: List<ImageItem>?,
    maxSelection: String,
    minSelection: String,
    loadVideo: Boolean
) {
    // remember keeps this state across recompositions, starting at true, and both lambdas receive
    // this same instance.
    var isGalleryPickerVisible = remember { mutableStateOf(true) }
    val composableScope = rememberCoroutineScope()
    var submitJob: Job? = null
    Log.d("MediaPickerScreen", "visible: ${isGalleryPickerVisible.value}")
    BackHandler {
        composableScope.launch(block = ResetSelectionLambda(isGalleryPickerVisible))
    }
    // Both limits are parsed with toInt, which throws NumberFormatException on non-numeric text.
    ViewHelpers.ImageGalleryPicker(
        images,
        maxSelection.toInt(),
        minSelection.toInt(),
        loadVideo,
        null
    ) { selected ->
        submitJob = composableScope.launch(block = SubmitSelectionLambda(selected, isGalleryPickerVisible))
    }
}
