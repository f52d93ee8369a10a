package gallery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
import app.compose2.ImagePickerComponents
import app.gallery.ImageItem
import kotlin.jvm.internal.Ref

/**
 * The picker bar's row of selected images (app/compose2/ImagePickerComponents.kt SelectedImagesRow):
 * a cell each; its corner icon drops the image ([onItemDelete]), a tap on it opens it
 * ([jumpToGallery]). [shown] keeps the list last drawn. Written from the row's call.
 */
class SelectedImagesListContent(
    private val selectedImgs: List<ImageItem>,
    private val onItemDelete: (Int, ImageItem) -> Unit,
    private val jumpToGallery: (ImageItem) -> Unit,
    private val shown: Ref.ObjectRef<List<ImageItem>>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        shown.element = selectedImgs
        val open: (Int, ImageItem?) -> Unit = { index, _ -> jumpToGallery(selectedImgs[index]) }
        scope.itemsIndexed(selectedImgs) { index, item ->
            ImagePickerComponents.ImageItemCell(item, onItemDelete, open, index, currentComposer, 0)
        }
    }
}
