@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density

// Compose foundation layout library API (androidx.compose.foundation.layout) under the renamed names the app's files use.

typealias T_2 = androidx.compose.foundation.layout.PaddingValues
typealias f_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias c0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias x_2 = androidx.compose.ui.layout.MeasurePolicy
typealias v_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
typealias t_2 = androidx.compose.foundation.layout.BoxScope

fun v_2(density: Density, constraints: Long): androidx.compose.foundation.layout.BoxWithConstraintsScope =
    androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl(density, androidx.compose.ui.unit.Constraints(constraints))

object p_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical =
        Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space))
}

object a0_2 {
    @JvmStatic fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, changed)
}

object w_2 {
    @JvmStatic fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, changed)
}

object d0_2 {
    @JvmField val a: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
}

object y_2 {
    @JvmField val a: androidx.compose.foundation.layout.BoxScope = androidx.compose.foundation.layout.BoxScopeInstance
}

/**
 * The window-insets holder of a view as the release callback of CleanupHandler kind 15 reads it:
 * [s] counts the composables reading the view's insets, and [t] is the listener attached to the
 * view while any does (the library's own WindowInsetsHolder keeps both private).
 */
class l0_2(var s: Int, val t: android.view.View.OnAttachStateChangeListener)

object d_2 {
    /** Modifier.fillMaxWidth() (the bottom button's width in app/map2/MineScreenContent kind 6; the name is read once, a guess from its use). */
    @JvmStatic fun f(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.fillMaxWidth()
}
