package thumbnails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.gallery.ImageItem
import app.ui.util.ViewHelpers
import picker.PickerState

// The picker tile under the name app/auth/flow/ItemRowContent calls: the first commit's
// ViewHelpers.ImagePickerItem (app/ui/util/ViewHelpers.kt), whose five arguments it passes.

/**
 * A grid tile: [gridWise] is ImagePickerItem's showPreview, [isDragging] its picker state (the grid's
 * collectAsState state), [onSelectionChange] the mark's tap (its result is dropped), [onTap] the image's.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ImageItemCell(item: ImageItem, gridWise: Boolean, isDragging: MutableState<Boolean>, onSelectionChange: (Any?) -> Any?, onTap: (ImageItem) -> Unit) =
    ViewHelpers.ImagePickerItem(item, gridWise, isDragging as State<PickerState>, { onSelectionChange(it) }, onTap)
