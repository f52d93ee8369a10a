package app.home

/**
 * The home list's refresh and scroll as the hub map/location/MapEventHandler kind 9 (a re-tap of the
 * home tab, or a scroll request) calls them; written from those calls, nothing in the build makes one yet.
 */
class HomeStats(private val onRefresh: () -> Unit, private val list: androidx.compose.foundation.lazy.grid.LazyGridState) {
    fun refresh() = onRefresh()

    suspend fun scrollTo(index: Int, durationMs: Long) = list.animateScrollToItem(index)
}
