/*
 * Singleton item variant that keeps the inherited empty id and action.
 */
package com.ok.intl.feature.main.screen.favorite.data

data object FavoriteUnknownItemData : FavoriteItemData()
