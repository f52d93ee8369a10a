/*
 * Immutable value for one map type option, with its icon and selection state.
 */
package app.map

data class MapTypeListData(
    val icon: String,
    val name: String,
    val selected: Boolean,
)
