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
    /** Dark status bar icons on the light page while it is shown (WindowInsetsControllerCompat.isAppearanceLightStatusBars). */
    @JvmStatic
    fun apply(changed: Int, composer: androidx.compose.runtime.Composer) {
        (@androidx.compose.runtime.Composable {
            val view = androidx.compose.ui.platform.LocalView.current
            androidx.compose.runtime.SideEffect {
                (view.context as? android.app.Activity)?.window?.let {
                    androidx.core.view.WindowCompat.getInsetsController(it, view).isAppearanceLightStatusBars = true
                }
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    /** The same, under the name other pages call. */
    @JvmStatic fun LightStatusBar(changed: Int, composer: Composer) = apply(changed, composer)
}
