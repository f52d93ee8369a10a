/*
 * Immutable value for one address entry, carrying its display texts and selection state.
 */
package app.map

data class MapAddressData(
    val title: String,
    val subTitle: String,
    val distance: String,
    val selected: Boolean,
)
