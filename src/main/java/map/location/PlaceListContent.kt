/*
 * Fills a lazy list with one row per entry in items, or with a single empty-state placeholder. The
 * placeholder is shown only when a non-empty query produced no items.
 */
package map.location

import app.ui.lazy.ItemListBuilder
import app.ui.list.item
import com.dortefen.service.api.location.PlaceInfo

class PlaceListContent(
    val items: List<Any>,
    val query: String,
    val hasFooter: Boolean,
    val topInset: Float,
    val selectedPlace: PlaceInfo?,
    val onPlaceClick: (PlaceInfo) -> Unit
    ) : (ItemListBuilder) -> Unit {
    override operator fun invoke(builder: ItemListBuilder) {
        // With an empty query and no items, the else branch runs instead: zero rows are added, and
        // only the trailing item may appear.
        if (items.isEmpty() && query.isNotEmpty()) {
            builder.item { EmptyPlacesItem(topInset).invoke(this) }
        } else {
            builder.addItems(
                items.size,
                key = null,
                contentType = ItemFactory(items, 0),
                itemContent = { index ->
                    PlaceItemContent(
                        items,
                        selectedPlace,
                        query,
                        onPlaceClick, items
                    )
                        .invoke(
                            index
                        )
                }
            )
            // Short lists without a footer get one extra trailing item. For example, 3 items and
            // hasFooter false give 4 entries, while 5 items give none extra.
            if (items.size < 5 && !hasFooter) {
                builder.item(BackIconHolder.listItemText)
            }
        }
    }
}
