/*
 * Returns a copy with the new favorite flag when `itemId` equals `id`, and the same instance
 * otherwise.
 */
package com.ok.intl.feature.main.screen.home.ui.stream

fun HomeHorizonStreamItem.withFavorite(id: String, isFavorite: Boolean): HomeHorizonStreamItem {
    // This `when` covers both sealed subtypes, so it needs no else branch.
    return when (this) {
        is HomeHorizonStreamItem.StandardItem -> {
            if (this.itemId == id) copy(isFavorite = isFavorite) else this
        }
        is HomeHorizonStreamItem.TextItem -> {
            if (this.itemId == id) copy(isFavorite = isFavorite) else this
        }
    }
}
