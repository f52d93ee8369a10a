/*
 * Defines the two kinds of card shown in a horizontal home stream as a closed sealed hierarchy, so
 * a `when` over it, such as `withFavorite`, must handle both. Both subtypes override the parent's
 * `itemId` and `isFavorite`, letting callers read those without knowing the subtype. Only the
 * image card has `imageUrl` and `desc`; the other fields appear in both.
 */
package com.ok.intl.feature.main.screen.home.ui.stream

import androidx.annotation.Keep

/**
 * The subtypes are immutable data classes, so a change such as toggling favorite means building a
 * copy rather than editing a card.
 */
@Keep
sealed class HomeHorizonStreamItem(
    open val itemId: String,
    open val isFavorite: Boolean
) {
    /**
     * Card có ảnh
     */
    @Keep
    data class StandardItem(
        override val itemId: String,
        override val isFavorite: Boolean,
        val imageUrl: String,
        val title: String,
        val company: String,
        val priceAmount: String,
        val location: String,
        val action: String,
        val cateId: String,
        val localIds: String,
        val source: String,
        val desc: String,
        val postDate: Long,
        val logParams: Map<String, String>,
    ) : HomeHorizonStreamItem(itemId, isFavorite)

    /**
     * Card không có ảnh
     */
    @Keep
    data class TextItem(
        override val itemId: String,
        override val isFavorite: Boolean,
        val title: String,
        val company: String,
        val priceAmount: String,
        val location: String,
        val action: String,
        val cateId: String,
        val localIds: String,
        val source: String,
        val postDate: Long,
        val logParams: Map<String, String>,
    ) : HomeHorizonStreamItem(itemId, isFavorite)
}
