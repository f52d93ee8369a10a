/*
 * One callable class keeps three untyped slots whose meaning depends on kind: a media picker
 * selection toggle, removal of a pre-draw listener, or a type refinement call. Callers must put
 * objects of the types each branch casts to into first, second and third in that order, or invoke
 * throws ClassCastException.
 */
package app.auth.flow

import android.content.Context
import android.view.ViewTreeObserver
import android.widget.Toast
import com.ok.intl.R
import app.gallery.ImageItem
import app.media3.MediaPickerViewModel
import imageloading.PreDrawSizeListener
import imageloading.ViewSizeSource
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Leaf implementations used by [ItemRowContent].
 *
 * [kind] selects the behaviour: 0 toggles an item's selection, 1 removes a pre-draw
 * listener, anything else refines a type constructor.
 */
internal class ItemSelectionCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Keeps only typeConstructor, arguments and memberScope, in that slot order, and fixes kind at
     * 2.
     */
    constructor(
        arguments: List<*>,
        memberScope: MemberScope,
        attributes: TypeAttributes,
        typeConstructor: TypeConstructor,
        nullable: Boolean
    ) : this(typeConstructor, arguments, memberScope, 2)

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as MediaPickerViewModel
                val item = second as ImageItem
                val context = third as Context
                // The limit is checked only when selecting, so deselecting always goes through.
                if (!item.isSelected) {
                    val state = viewModel.state.value
                    val selectedUris = state.selectedImages
                    // Reserved slots lower the limit: with maxSelection 10 and reservedCount 2 the
                    // limit is 8, so with eight already selected the next pick is refused and
                    // false is returned.
                    val effectiveMax = viewModel.maxSelection - viewModel.reservedCount
                    if (selectedUris.size >= effectiveMax) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.max_selection, viewModel.maxSelection),
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                }
                // The item's flag is flipped before toggleItem runs, so toggleItem receives the
                // item with its new value.
                item.isSelected = !item.isSelected
                viewModel.toggleItem(item)
                return true
            }
            1 -> {
                val listener = third as PreDrawSizeListener
                val observer = second as ViewTreeObserver
                // Removing a listener from an observer that is no longer alive throws, so in that
                // case the view's current observer is used instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (first as ViewSizeSource).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
            else -> {
                // Unlike the other branches, this one takes its main input from value rather than
                // from the slots.
                val refiner = value as KotlinTypeRefiner
                KotlinTypeFactory.INSTANCE.c(first as TypeConstructor, refiner, second as List<Nothing>)
                return null
            }
        }
    }
}
