package com.ok.intl.feature.main.screen.favorite.data

import kotlinx.serialization.Serializable

/**
 * One favourited item as the favourites list endpoint sends it in [FavoriteData.data];
 * FavoriteViewModel.toFavoriteItems turns it into a picture or text card by [cardType].
 */
@Serializable
data class ItemCardData(
    val cardType: String = "",
    val infoId: String = "",
    val action: String? = null,
    val title: String = "",
    val location: String = "",
    val supplement: String? = null,
    val pictureUrl: String = "",
    val company: String = "",
    val currency: String = "",
    val price: String = "",
    val unit: String = "",
    val online: Int = 0,
    val cateId: String? = null,
    val tid: String? = null,
    val logParams: Map<String, String>? = null,
)
