/*
 * Fills a lazy list for the city selector. Kind 0 lists history cities, and any other kind lists
 * either search results or the first group's cities. Rows are keyed by each city's hash code.
 */
@file:Suppress("UNCHECKED_CAST")

package app.location

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.chat.startup.CitySelectViewModel as CitySelectorViewModel
import app.chat.startup.PageListSelectorState
import app.talk.compose.TalkListItemsContent
import androidx.compose.runtime.Composable

class LocationListLambda(
    private val state: PageListSelectorState,
    private val viewModel: CitySelectorViewModel,
    private val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val historyCities = state.historyCities
                // Only the history list is read here, so the keyword and the search results have
                // no effect for kind 0.
                scope.items(historyCities, key = { it.hashCode() }) { city ->
                    HistoryCityItem(city, viewModel)
                }
            }
            else -> {
                // A non-empty keyword shows the search results, otherwise the first group's cities
                val cities = if (!state.keyword.isNullOrEmpty()) {
                    state.searchCities
                } else if (state.cityScreenStates.isNotEmpty()) {
                    // A null cityList in the first group is treated as empty.
                    state.cityScreenStates.first().cityList ?: emptyList()
                } else {
                    emptyList()
                }
                // When there is nothing to show, no items are added and this section of the list
                // stays empty.
                if (cities.isEmpty()) return
                // Each row is the first commit's lazy city row (TalkListItemsContent case 1).
                scope.items(cities.size, key = { cities[it].hashCode() },
                    itemContent = TalkListItemsContent(cities, viewModel, state, 1) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }

}
