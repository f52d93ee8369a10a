@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package uiutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Compose UI draw library API (androidx.compose.ui.draw) under the renamed names the app's files use.

import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds

object ClipModifiers {
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier = modifier.clip(shape)
}

object ModifierExtras {
    @JvmStatic fun clipped(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.clipToBounds()
}


object SystemBars {
    /** Dark status-bar icons on the page's light background. */
    @JvmStatic fun LightStatusBar(changed: Int, composer: Composer) =
        (@Composable {
            val view = androidx.compose.ui.platform.LocalView.current
            val window = (view.context as? android.app.Activity)?.window
            if (window != null) androidx.core.view.WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        } as (Composer, Int) -> Unit)(composer, 1)
}
