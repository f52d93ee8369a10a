package shapes

// These are the Compose foundation library's shape API under the names the app's files use.

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    /** RoundedCornerShape(size: Dp), the Dp given as its Float value. */
    @JvmStatic fun roundedCorner(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in Dp Floats; mask is the $default bit mask (defaults are 0.dp). */
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    @JvmField val circleShape: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
}
