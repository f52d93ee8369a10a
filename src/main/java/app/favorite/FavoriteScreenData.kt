package app.favorite

import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData

data class FavoriteScreenData(
    val data: List<FavoriteItemData>,
    val total: Int,
) {
    /** The items, under the name the favourites grid (buildListContent) reads them by. */
    val items: List<FavoriteItemData> get() = data

    companion object {
        /**
         * Swaps in a new item list but keeps total from the receiver.
         */
        fun FavoriteScreenData.withData(data: ArrayList<FavoriteItemData>) =
            FavoriteScreenData(data, total)
    }
}
