/*
 * Favourite entry shown as text, with a company name in place of a picture; id and action override
 * the FavoriteItemData base.
 */
package app.favorite

import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData

data class FavoriteTextItemData(
    override val id: String,
    override val action: String,
    val location: String,
    val title: String,
    val company: String,
    val price: String,
    val online: Int,
    val cateId: String?,
    val tid: String?,
    val logParams: Map<String, String?>?,
) : FavoriteItemData()
