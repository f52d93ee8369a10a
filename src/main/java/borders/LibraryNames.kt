package borders

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Compose foundation border API (androidx.compose.foundation.BorderKt) under the renamed names the app's files use.

object Borders {
    /** Modifier.border(width.dp, color, shape); the color is the packed Long of a Color. */
    @JvmStatic fun border(
        modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape,
    ): androidx.compose.ui.Modifier = modifier.border(width.dp, Color(color.toULong()), shape)
}
