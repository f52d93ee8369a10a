/*
 * Serializable favorites payload in which missing fields default to a zero code, an empty message
 * and total, and a null item list.
 */
package com.ok.intl.feature.main.screen.favorite.data

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteData(
    val responseCode: Int = 0,
    val responseMsg: String = "",
    val data: List<ItemCardData>? = null,
    val total: String = "",
) {
    companion object {}
}
