/*
 * Immutable value for one sub-type option with its selection state.
 */
package app.map

data class MapSubTypeData(
    val name: String,
    val selected: Boolean,
)
