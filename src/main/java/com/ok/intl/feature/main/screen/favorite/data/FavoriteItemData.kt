/*
 * Abstract base for favorite list items, whose overridable id and action default to empty strings
 * unless a subclass overrides them.
 */
package com.ok.intl.feature.main.screen.favorite.data

import androidx.annotation.Keep

@Keep
abstract class FavoriteItemData {
    companion object {
        const val CARD_IMAGE = "business_pic"
        const val CARD_TEXT = "business_no_pic"
    }

    open val id: String = ""

    open val action: String = ""
}
