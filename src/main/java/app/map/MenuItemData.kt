/*
 * Holds a menu entry's icon string and text string together.
 */
package app.map

data class MenuItemData(
    val icon: String,
    val text: String
)
