package app.feed

import androidx.lifecycle.ViewModel
import app.cards.ItemCache

/** A feed whose loaded items a reset event drops (app/map2/MapEventCollector kind 10). */
open class FeedViewModel : ViewModel() {
    val cache = ItemCache()
}
