/*
 * Exposes Compose foundation layout pieces (arrangements, Box, Row and Column measure policies,
 * the Row scope object and Spacer) as JVM-static members for callers that pass a Composer
 * explicitly. The Row, Column and Spacer helpers cast a composable lambda to a (Composer, Int)
 * function and invoke it with the caller's composer. That work therefore joins the caller's
 * current composition, so these helpers must be called while that composer is composing. The
 * file-level suppression lets these calls reach library members outside their declared visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layouts

// Compose foundation layout library API (Arrangement, Row/Column/Box measure policies, Spacer) under the names the app's files use.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmStatic val center: Arrangement.HorizontalOrVertical get() = Arrangement.Center
    @JvmStatic val top: Arrangement.Vertical get() = Arrangement.Top
    @JvmStatic val start: Arrangement.Horizontal get() = Arrangement.Start
    @JvmStatic val spaceBetween: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween
    /**
     * The float is taken as dp, so spacedBy(8f) puts an 8.dp gap between adjacent children.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowPolicies {
    /**
     * The changed parameter is not used: the lambda is always invoked with 0 as its changed bits,
     * so the library call is never skipped on the caller's flags.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { rowMeasurePolicy(arrangement, alignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
}

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { columnMeasurePolicy(arrangement, alignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
}

/**
 * Holds the library's shared RowScope object, so code outside a Row call can use row-scoped
 * modifiers such as weight.
 */
object RowScopeInstance {
    @JvmField
    val INSTANCE: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
}

object Spacers {
    /**
     * Spacer is composed with only the given modifier, so its size comes entirely from that
     * modifier.
     */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        (@Composable { Spacer(modifier) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
