package arrangement

import androidx.compose.ui.unit.dp

// Compose foundation-layout Arrangement API (androidx.compose.foundation.layout.Arrangement) under the renamed names the app's files use.

typealias Spacing = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical

object Alignment {
    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)
}
