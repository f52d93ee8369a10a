package screens

// These are the Compose UI library's draw modifiers under the names the app's files use.

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object ModifierExtensions {
    @JvmStatic fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
}
