@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package rowscope

// These are the Compose foundation layout library's RowScope API under the names the app's files use.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object RowScopes {
    @JvmStatic fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
    /** A column child's share of the room left, not filling it (ColumnScope.weight(weight, fill = false)). */
    @JvmStatic fun layoutFraction(modifier: Modifier, weight: Float): Modifier =
        with(androidx.compose.foundation.layout.ColumnScopeInstance) { modifier.weight(weight, fill = false) }
}
