package favorite.list

import app.media.FavoriteRepository
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.favorite.data.FavoriteData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a favourites page flow (`flow(FavoriteListLoader(...))`): emits what [repository]
 * answers for page [page] of [pageSize] items.
 */
class FavoriteListLoader(
    private val page: Int,
    private val pageSize: Int,
    private val repository: FavoriteRepository,
) : suspend (FlowCollector<ResponseCombination<FavoriteData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseCombination<FavoriteData>>) {
        collector.emit(repository.loadFavorites(page, pageSize))
    }
}
