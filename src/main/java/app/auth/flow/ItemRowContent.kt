/*
 * Renders the grid cell at a given index and wires its selection and tap handlers to the picker
 * view model.
 */
package app.auth.flow

import android.content.Context
import androidx.compose.runtime.Composable
import app.gallery.ImageItem
import app.media3.MediaPickerViewModel
import thumbnails.ImageItemCell

internal class ItemRowContent(
    private val items: List<ImageItem>,
    private val gridWise: Boolean,
    private val isDragging: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: MediaPickerViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(index: Int) {
        // Throws if index is outside items, so callers must pass indices below items.size.
        val item = items[index]
        // remember keys keep each callback instance stable across recompositions and rebuild it
        // only when one of its keys changes; kind 0 selects the selection-toggle branch.
        ImageItemCell(
            item = item,
            gridWise = gridWise,
            isDragging = isDragging,
            onSelectionChange = androidx.compose.runtime.remember(viewModel, item, context) { ItemSelectionCallback(viewModel, item, context, 0) },
            onTap = androidx.compose.runtime.remember(viewModel, index) { ItemTapCallback(viewModel, index) }
        )
    }
}
