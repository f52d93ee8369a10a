package app.favorite

import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData

data class FavoriteScreenData(
    val data: List<FavoriteItemData>,
    val total: Int,
) {

    companion object {
        /**
         * Swaps in a new item list but keeps total from the receiver.
         */
        fun FavoriteScreenData.withData(data: ArrayList<FavoriteItemData>) =
            FavoriteScreenData(data, total)
    }
}
