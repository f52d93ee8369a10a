package Dk

import app.gallery.ImageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A selected image's clicks in the picker's bar (app/compose2/ImagePickerComponents.kt ImageItemCell):
 * kind 1, the image, hands its index to the cell's onDelete on the cell's scope; kind 2, the corner
 * icon, hands index and item to the cell's onClick. Written from the cell's two calls.
 */
@Suppress("UNCHECKED_CAST")
class d_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (a as CoroutineScope).launch { (b as (Int, ImageItem?) -> Unit)(c as Int, null) }
            else -> (a as (Int, ImageItem) -> Unit)(b as Int, c as ImageItem)
        }
    }
}
