/*
 * Adapts two Compose foundation calls for callers that pass arguments positionally along with a
 * Composer. g_2.x clips a modifier to a shape. m_2.p turns nullable arguments and a defaults
 * bitmask into a LazyRow call, run against the caller's Composer. The file-wide suppression covers
 * the unchecked casts of the row's content and of the composable lambda.
 */
@file:Suppress("UNCHECKED_CAST")

package T5

// Compose UI and foundation library API (clip, LazyRow) under the renamed names the app's files use.

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object g_2 {
    /** Modifier.clip(shape) */
    @JvmStatic fun x(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object m_2 {
    /**
     * LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
     * flingBehavior, userScrollEnabled, content) as its $default: bit n of [defaults] leaves parameter n
     * at its default.
     */
    @JvmStatic
    fun p(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bit n of defaults selects parameter n's default, and a null argument falls back to the
        // default even when its bit is clear. For example, defaults = 5 sets bits 0 and 2, so the
        // row gets a plain Modifier and zero content padding.
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        (@Composable {
            // As the two Boolean lines show, reverseLayout defaults to false and userScrollEnabled
            // to true. The wrapping lambda is run with changed 1, not with the caller's changed
            // value.
            androidx.compose.foundation.lazy.LazyRow(
                modifier = if (d(0)) Modifier else modifier ?: Modifier,
                state = if (d(1) || state == null) androidx.compose.foundation.lazy.rememberLazyListState() else state,
                contentPadding = if (d(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                reverseLayout = !d(3) && reverseLayout,
                horizontalArrangement = if (d(4) || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
                verticalAlignment = if (d(5) || verticalAlignment == null) Alignment.Top else verticalAlignment,
                flingBehavior = if (d(6) || flingBehavior == null) androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = d(7) || userScrollEnabled,
                content = content as LazyListScope.() -> Unit,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
