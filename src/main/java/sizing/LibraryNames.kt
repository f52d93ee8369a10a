package sizing

// These are the Compose foundation layout library's size modifiers under the names the app's files use.

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

object SizeModifiers {
    @JvmStatic fun fillMaxHeightFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun fillHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
}
