/*
 * Immutable value holder that groups a title's animation progress with its font size, weight, bar
 * height, x position and text.
 */
package favorite

import androidx.compose.ui.unit.Dp

internal data class FavoriteTitleAnimState(
    val progress: Float,
    val fontSize: androidx.compose.ui.unit.TextUnit,
    val fontWeight: androidx.compose.ui.text.font.FontWeight,
    val titleBarHeight: Dp,
    val currentX: Float,
    val titleText: String,
)
