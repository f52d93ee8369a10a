package shape

// These are the Compose foundation library's shape API under the names the app's files use.

import androidx.compose.ui.unit.dp

object RoundedShapes {
    /** RoundedCornerShape(percent: Int). */
    @JvmStatic fun rounded(percent: Int): androidx.compose.foundation.shape.RoundedCornerShape =
        androidx.compose.foundation.shape.RoundedCornerShape(percent)
    /** RoundedCornerShape(size: Dp), the Dp given as its Float value. */
    @JvmStatic fun rounded(size: Float): androidx.compose.foundation.shape.RoundedCornerShape =
        androidx.compose.foundation.shape.RoundedCornerShape(size.dp)
}

object Shapes {
    /** RoundedCornerShape(percent: Int). */
    @JvmStatic fun rounded(percent: Int): androidx.compose.foundation.shape.RoundedCornerShape =
        androidx.compose.foundation.shape.RoundedCornerShape(percent)
}
