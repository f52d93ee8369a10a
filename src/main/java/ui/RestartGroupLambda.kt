package ui

import androidx.compose.runtime.Composer
import app.compose2.ImagePickerComponents
import app.gallery.ImageItem

/** Restart lambda of [ImagePickerComponents.ImageItemCell] (its kind 2, the only one called): runs it again with its arguments. */
@Suppress("UNCHECKED_CAST")
class RestartGroupLambda(
    private val item: ImageItem,
    private val onClick: (Int, ImageItem) -> Unit,
    private val onDelete: (Int, ImageItem) -> Unit,
    private val index: Int,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ImagePickerComponents.ImageItemCell(item, onClick, onDelete, index, composer, J0.e_2.I(changed or 1))
}
