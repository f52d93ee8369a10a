package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One item card of a home stream or feed as the backend sends it; "business_pic" cards carry a
 * picture. Every field has a default, so a card missing any key still decodes.
 */
@Serializable
@Keep
data class HorizonStreamItem(
    val cardType: String = "",
    val infoId: String = "",
    val isFavorite: Boolean = false,
    val pictureUrl: String? = null,
    val title: String = "",
    val company: String = "",
    val price: String = "",
    val location: String = "",
    val action: String = "",
    val cateId: String = "",
    val localIds: String = "",
    val source: String = "",
    val supplement: String = "",
    val postDate: Long = 0,
    val logParams: Map<String, String> = emptyMap(),
)
