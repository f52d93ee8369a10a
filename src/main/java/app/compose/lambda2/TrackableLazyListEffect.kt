/*
 * Serves a lazy grid or reports exposure, depending on kind. Kind 0 registers items with a lazy
 * grid scope, building each cell with ItemFactory and StreamItemContent kind 0. Other kinds turn a
 * visible index into an OnItemExposeEvent for onVisible.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.lambda2

import android.util.Log
import app.home.stream.OnItemExposeEvent
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import map.location.ItemFactory

class TrackableLazyListEffect(
    val items: List<*>,
    val onVisible: (OnItemExposeEvent) -> Unit,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // registers one grid interval that covers every item
                val lazyGrid = p1 as n0.h_2
                val size = items.size
                val itemFactory = ItemFactory(items, 6)
                val contentFactory = StreamItemContent(items, onVisible, 0)
                // The interval length is items.size, so an empty list registers a zero-length
                // interval.
                lazyGrid.c.d(size, n0.f_2(
                    null,
                    n0.g_2.Y,
                    itemFactory,
                    R0.c_2(contentFactory, true, 699646206)
                ))
            }
            else -> {
                // reports the item at the given index as exposed
                val index = p1 as Int
                // The index is logged before the bounds check, so an out-of-range index still
                // shows in the log but sends no event.
                Log.d("HomeHorizonStreamUI-TrackableLazyListEffect", "index=${index}")
                if (index >= 0 && index < items.size) {
                    // Elements that are not HomeHorizonStreamItem throw ClassCastException even
                    // when the index is in range.
                    val item = items[index] as HomeHorizonStreamItem
                    val event = OnItemExposeEvent(index, item)
                    onVisible.invoke(event)
                }
            }
        }
    }
}
