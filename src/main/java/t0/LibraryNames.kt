package t0

// Compose foundation shape library API (androidx.compose.foundation.shape) under the renamed names the app's files use.

import androidx.compose.ui.unit.dp

object f_2 {
    @JvmStatic fun a(size: Float): androidx.compose.foundation.shape.RoundedCornerShape =
        androidx.compose.foundation.shape.RoundedCornerShape(size.dp)

    @JvmStatic fun a(percent: Int): androidx.compose.foundation.shape.RoundedCornerShape =
        androidx.compose.foundation.shape.RoundedCornerShape(percent)
}
