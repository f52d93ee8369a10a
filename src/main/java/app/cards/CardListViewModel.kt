package app.cards

import app.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope

/** A list's loaded items: a reset (app/map2/MapEventCollector kinds 10, 14) empties them for the next load. */
class ItemCache {
    var isLoaded = false
    val items = mutableListOf<Any?>()
}

/**
 * A card list that reloads one card on an update event (MapEventCollector kind 14, no caller in
 * the build yet): a feed (its cache, reset by kind 10) whose view model gives [loadItem].
 */
abstract class CardListViewModel : FeedViewModel() {
    abstract suspend fun loadItem(id: String, force: Boolean)
}

/** Kind 14's launch block: loads card [id] again. */
class LoadItemTask(
    private val viewModel: CardListViewModel,
    private val id: String,
    private val force: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadItem(id, force)
}
