package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose2.ImagePickerComponents
import app.gallery.ImageItem

/**
 * The picked-image cell OptionItemContent's image kind draws (nothing constructs that kind yet):
 * ImagePickerComponents.ImageItemCell for [image] at [index], its corner icon to [onThumbnailTap],
 * a tap on the image to [onSelect] with the index. Written from its one call.
 */
@Composable
fun ImagePickerComponents.ImagePickerItem(
    image: ImageItem, onThumbnailTap: (Any, Int) -> Unit, onSelect: (Int, Int) -> Unit, index: Int,
) = ImageItemCell(image, { i, item -> onThumbnailTap(item, i) }, { i, _ -> onSelect(i, i) }, index, currentComposer, 0)
