/*
 * Forwards to Compose's Image with the lowered argument list, where each set bit of defaults swaps
 * one argument for the library default. The painter and content description are always passed as
 * given.
 */
package G

// Compose foundation library API (androidx.compose.foundation.ImageKt) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object o_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), lowered with the $default mask. */
    @JvmStatic
    fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Tests one bit of defaults. For example, defaults = 12 sets bits 2 and 3, so the modifier
        // becomes Modifier and the alignment Center, while the caller's contentScale, alpha and
        // colorFilter are kept.
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            // A null modifier, alignment or contentScale also falls back to its default, even when
            // its bit is clear.
            androidx.compose.foundation.Image(
                painter, contentDescription,
                if (d(2)) Modifier else modifier ?: Modifier,
                if (d(3) || alignment == null) Alignment.Center else alignment,
                if (d(4) || contentScale == null) ContentScale.Fit else contentScale,
                if (d(5)) androidx.compose.ui.graphics.DefaultAlpha else alpha,
                if (d(6)) null else colorFilter,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
