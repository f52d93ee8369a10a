/*
 * Exposes the top vertical arrangement, a Column measure policy and the shared ColumnScope object
 * as JVM-static members for callers that pass a Composer explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package linear

// Compose foundation layout library API (Arrangement, Column measure policy, ColumnScope) under the names the app's files use.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    @JvmStatic val top: Arrangement.Vertical get() = Arrangement.Top
}

object ColumnPolicies {
    /**
     * Composes columnMeasurePolicy inside the caller's composition by invoking the composable
     * lambda with the given composer. The changed parameter is not used; 0 is passed instead.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { columnMeasurePolicy(arrangement, alignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
}

object ColumnScopeImpl {
    /**
     * Lets code outside a Column call use column-scoped modifiers such as weight.
     */
    @JvmField
    val INSTANCE: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
