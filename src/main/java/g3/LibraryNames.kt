@file:Suppress("UNCHECKED_CAST")

package g3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Media3 exoplayer and Compose foundation library API under the renamed names the app's files use.

typealias C_2 = androidx.media3.exoplayer.ExoPlayer
typealias g_2 = androidx.media3.exoplayer.DecoderCounters

object f_2 {
    /**
     * TransformScope.transformBy$default(zoomChange, panChange, ...) as the animatePanBy-style caller passes it:
     * (zoom, packed pan Offset, 0L, mask); mask bit 1 = zoom defaulted (1f), bit 2 = pan defaulted (Offset.Zero);
     * the callers always default the later parameters (bits 4, 8), so rotation stays 0f.
     */
    @JvmStatic fun B(scope: androidx.compose.foundation.gestures.TransformScope, zoomChange: Float, panChange: Long, unused: Long, mask: Int) =
        scope.transformBy(
            zoomChange = if (mask and 1 != 0) 1f else zoomChange,
            panChange = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero
                else androidx.compose.ui.geometry.Offset(Float.fromBits((panChange ushr 32).toInt()), Float.fromBits(panChange.toInt())),
        )

    @JvmStatic fun D(scope: RowScope, modifier: Modifier, weight: Float): Modifier =
        with(scope) { modifier.weight(weight) }

    @JvmStatic fun j(scope: LazyListScope, content: Function3<*, *, *, *>) =
        scope.item(content = content as @Composable LazyItemScope.() -> Unit)

    /** LazyStaggeredGridScope.item(span = span, content = content) (key and contentType defaulted; mask bit 4 = span defaulted). */
    @JvmStatic fun k(scope: LazyStaggeredGridScope, span: StaggeredGridItemSpan?, content: Function3<*, *, *, *>, mask: Int) =
        scope.item(
            span = if (mask and 4 != 0) null else span,
            content = gridItem<@Composable LazyStaggeredGridItemScope.() -> Unit>(content),
        )

    /** The runtime's lambda as the item content; not `as`, whose arity check reads it as a Function2 (the first it implements). */
    private fun <T> gridItem(content: Any): T = content as T

    /** LazyListScope.item(content = content): the form ok/feature/lambda/SwitchLambda kind 18 adds its first row by. */
    @JvmStatic fun A(scope: LazyListScope, content: Function3<*, *, *, *>) = j(scope, content)
}

/** The player's implementation (y0) and its analytics collector (l0). */
val C_2.y0: C_2 get() = this
val C_2.l0: androidx.media3.exoplayer.analytics.AnalyticsCollector get() = analyticsCollector

/** The player whose metadata a listener is told of (its X: the player itself, V0: its media metadata). */
typealias z_2 = androidx.media3.exoplayer.ExoPlayer
