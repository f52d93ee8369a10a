package picker

import androidx.compose.runtime.Composer
import app.compose2.ImagePickerComponents
import app.gallery.ImageItem

/** Restart lambda of [ImagePickerComponents.SelectedImagesRow]: runs it again with its arguments. */
class SelectedImagesRowRestart(
    private val selectedImgs: List<ImageItem>,
    private val maxChooseLimit: Int,
    private val onPickerFinished: () -> Unit,
    private val onItemDelete: (Int, ImageItem) -> Unit,
    private val jumpToGallery: (ImageItem) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ImagePickerComponents.SelectedImagesRow(selectedImgs, maxChooseLimit, onPickerFinished, onItemDelete, jumpToGallery, composer, J0.e_2.I(changed or 1))
}
