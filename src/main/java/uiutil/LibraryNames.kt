package uiutil

// Compose UI draw library API (androidx.compose.ui.draw) under the renamed names the app's files use.

import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds

object ClipModifiers {
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier = modifier.clip(shape)
}

object ModifierExtras {
    @JvmStatic fun clipped(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.clipToBounds()
}
