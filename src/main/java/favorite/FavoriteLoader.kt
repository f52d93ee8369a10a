/*
 * Applies one page-load response to the favorite view model. On success it appends the converted
 * items to the current list and records whether more pages can be loaded; any other flag sets the
 * load-more failure state.
 */
package favorite

import app.loadstate.ErrorState
import com.ok.intl.R
import loadmore.IdleLoadState
import app.loadstate.NoMoreState
import app.main.model.ResponseFlag
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.favorite.data.FavoriteData
import app.favorite.FavoriteScreenData
import kotlinx.coroutines.flow.update

internal object FavoriteLoader {
    fun load(vm: FavoriteViewModel, response: ResponseCombination<FavoriteData>) {
        when (response.flag) {
            ResponseFlag.SUCCESS -> {
                val data = response.data
                val list = data?.data
                // A null body and an empty page both end paging, and the list is left unchanged.
                if (data == null || list.isNullOrEmpty()) {
                    vm.pageState.value = NoMoreState(1, R.string.favorite_no_more)
                } else {
                    val currentData = vm.itemsState.value.data
                    val newItems = currentData.toMutableList()
                    // A missing or non-numeric total becomes 0, so "12" gives 12 and "abc" gives
                    // 0.
                    newItems.addAll(vm.toFavoriteItems(list, data.total.toIntOrNull() ?: 0).data)
                    vm.itemsState.update { with(FavoriteScreenData) { it.withData(ArrayList(newItems)) } }
                    // a page shorter than the page size means there is nothing more to load
                    if (list.size < vm.pageSize) {
                        vm.pageState.value = NoMoreState(1, R.string.favorite_no_more)
                    } else {
                        vm.pageState.value = IdleLoadState
                    }
                }
            }
            else -> {
                vm.pageState.value = ErrorState(1, R.string.favorite_load_more_failed)
            }
        }
    }
}
