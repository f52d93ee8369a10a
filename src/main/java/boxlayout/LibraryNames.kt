@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package boxlayout

// Compose foundation layout library API (Box's measure policy) under the name the app's files use.

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    @JvmStatic
    fun cachedMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
