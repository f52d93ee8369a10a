package rowscope

// These are the Compose foundation layout library's RowScope API under the names the app's files use.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object RowScopes {
    @JvmStatic fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
}
