/*
 * Exposes Compose foundation layout pieces under the app's names: arrangements, Box, Row and
 * Column measure policies, the ColumnScope instance, coordinate helpers and an AnimatedVisibility
 * wrapper. The Row, Column and visibility forwarders take a hand-passed Composer and changed
 * flags, and run a @Composable lambda cast to (Composer, Int) -> Unit, which is how composable
 * code is entered from such a call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.layout
// Library API (Compose foundation layout) under the names the app's files use.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues
typealias RowArea = androidx.compose.foundation.layout.RowScope
/**
 * Both names stand for RowScope, so content written for one receiver works under the other.
 */
typealias BottomNavigationScope = androidx.compose.foundation.layout.RowScope
typealias NodeCoordinates = androidx.compose.ui.layout.LayoutCoordinates

object Arrangements {
    /**
     * SpaceBetween pins the first and last children to the edges: three 20 dp children in a 100 dp
     * row leave two 20 dp gaps.
     */
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/**
 * Makes the same call as BoxLayout.measurePolicy, so the two are interchangeable.
 */
object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        // The policy comes back through this captured variable, which is set while the lambda body
        // runs; if the body does not run, the !! below throws NullPointerException.
        var result: MeasurePolicy? = null
        (@Composable { result = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) } as (Composer, Int) -> Unit)(composer, changed)
        return result!!
    }
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        // The policy comes back through a captured variable here too, as in columnPolicy.
        var result: MeasurePolicy? = null
        (@Composable { result = androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) } as (Composer, Int) -> Unit)(composer, changed)
        return result!!
    }
}

class ColumnArea private constructor() {
    companion object {
        @JvmField val INSTANCE: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
    }
}

/** LayoutCoordinates.parentCoordinates as the home stream's placement listener calls it. */
fun NodeCoordinates.parentCoordinates(): NodeCoordinates? = parentCoordinates

/** localPositionOf with the offsets packed in Longs (Offset.packedValue). */
fun NodeCoordinates.positionOf(source: NodeCoordinates, relativeToSource: Long): Long =
    localPositionOf(source, androidx.compose.ui.geometry.Offset(relativeToSource)).packedValue

/**
 * The incoming changed value is not forwarded: the outer lambda runs with 1, and content runs with
 * the ambient currentComposer and 0.
 */
object VisibilityLayouts {
    /** AnimatedVisibility(visible) { content } as lowered calls pass it: (changed, composer, content, visible). */
    @JvmStatic fun VisibleContent(changed: Int, composer: Composer, content: Function2<*, *, *>, visible: Boolean) =
        (@Composable { androidx.compose.animation.AnimatedVisibility(visible) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 1)
}
