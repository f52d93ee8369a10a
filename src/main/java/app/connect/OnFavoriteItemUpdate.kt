/*
 * Home event for an item's favorite flag, false unless given.
 */
package app.connect

data class OnFavoriteItemUpdate(val infoId: String, val isFavorite: Boolean = false) : HomeEvent()
