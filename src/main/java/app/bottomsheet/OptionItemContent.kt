/*
 * Renders one lazy-list row, which is either a text option or an image picker thumbnail. The
 * private constructor holds the fields for both kinds of row as nullables. Each public constructor
 * fills one set of fields and fixes isImagePicker, and invoke then force-unwraps only that set.
 * Text rows read the selected index from pickerState and write it back through a StateSetter.
 * Image rows add their file path to selectedUrls.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose2.ImagePickerComponents
import app.compose2.IntCallbackLambda
import app.gallery.ImageItem
import app.geometry.UiHelpers
import options.OptionStyle
import kotlin.jvm.internal.Ref

class OptionItemContent private constructor(
    // Lazy list row content: a text option or an image picker entry,
    // depending on which constructor built it.
    private val isImagePicker: Boolean,
    private val texts: List<String>? = null,
    private val optionStyle: OptionStyle? = null,
    private val subtitles: List<String>? = null,
    private val pickerState: MutableState<Int?>? = null,
    private val images: List<ImageItem>? = null,
    private val onThumbnailTap: Function2<Any, Any, Unit>? = null,
    private val onSelectionChange: Function1<Any, Unit>? = null,
    private val selectedUrls: Ref.ObjectRef<Collection<String>>? = null,
) {

    constructor(
        texts: List<String>,
        optionStyle: OptionStyle?,
        subtitles: List<String>,
        pickerState: MutableState<Int?>,
    ) : this(
        isImagePicker = false,
        texts = texts,
        optionStyle = optionStyle,
        subtitles = subtitles,
        pickerState = pickerState,
    )

    constructor(
        images: List<ImageItem>,
        onThumbnailTap: Function2<Any, Any, Unit>,
        onSelectionChange: Function1<Any, Unit>,
        selectedUrls: Ref.ObjectRef<Collection<String>>,
    ) : this(
        isImagePicker = true,
        images = images,
        onThumbnailTap = onThumbnailTap,
        onSelectionChange = onSelectionChange,
        selectedUrls = selectedUrls,
    )

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        if (isImagePicker) {
            val image = images!![index] as ImageItem
            val filePath = image.filePath
            // This runs during composition, so the row's path is appended to selectedUrls.element
            // each time this row composes; an image with a null path adds nothing.
            if (filePath != null) {
                val urls = selectedUrls!!
                urls.element = urls.element + filePath
            }
            // The tap wrapper is rebuilt only when onSelectionChange changes.
            val tapLambda = remember(onSelectionChange) {
                IntCallbackLambda(onSelectionChange as Function1<Int?, Unit>, null)
            }
            ImagePickerComponents.ImagePickerItem(
                image, onThumbnailTap as Function2<Any, Int, Unit>,
                tapLambda as Function2<Int, Int, Unit>, index
            )
            return
        }
        val text = texts!![index] as String
        val optionStyle = optionStyle
        val subtitles = subtitles!!
        // An empty subtitles list means the row has no subtitle (null). A shorter non-empty list
        // yields "" for the missing indexes; for example, 3 texts with 2 subtitles give "" at
        // index 2.
        val subtitle = if (subtitles.isEmpty()) {
            null
        } else {
            subtitles.getOrElse(index) { "" }
        }
        val isSelected = pickerState!!.value
        // A row is selected only when the state holds its own index; null marks no row selected.
        val isSelectedFlag = isSelected != null && index == isSelected
        // RADIO rows use a titled row showing the subtitle. Any other style, including a null
        // style, uses a plain selectable row that never shows the subtitle.
        if (optionStyle == OptionStyle.RADIO) {
            // The setter is keyed on index alone, so a row keeps one instance while its index is
            // unchanged.
            val pickLambda = remember(index) {
                StateSetter(pickerState, index, 0)
            }
            UiHelpers.TitledRow(
                title = subtitle,
                option = text,
                isSelected = isSelectedFlag,
                onSelect = pickLambda
            )
        } else {
            val pickLambda = remember(index) {
                StateSetter(pickerState, index, 1)
            }
            UiHelpers.SelectableRow(
                option = text,
                isSelected = isSelectedFlag,
                onSelect = pickLambda
            )
        }
    }
}
