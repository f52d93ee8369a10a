/*
 * Immutable favourite entry that carries a picture URL and an optional description alongside the
 * shared listing fields, as one FavoriteItemData subtype.
 */
package app.favorite

import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData

data class FavoritePictureItemData(
    override val id: String,
    override val action: String,
    val location: String,
    val desc: String?,
    val pictureUrl: String,
    val title: String,
    val price: String,
    val online: Int,
    val cateId: String?,
    val tid: String?,
    val logParams: Map<String, String?>?,
) : FavoriteItemData()
