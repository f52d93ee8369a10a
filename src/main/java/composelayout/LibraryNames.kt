/*
 * Gives callers that hold a raw Composer plain static access to Compose foundation layout pieces:
 * measure policies, an arrangement, window insets and their union. Calls that must run in
 * composition are wrapped in a @Composable block, cast to a (Composer, Int) function and invoked
 * with the caller's composer. InsetsHolder keeps three of the holder's insets under short field
 * names that the callers read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package composelayout

// Compose foundation layout library API (androidx.compose.foundation.layout) under the names the app's files use.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}

object BoxPolicies {
    /**
     * No composer is needed here, because the box policy is obtained outside composition and
     * depends only on the alignment and the min-constraints flag.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    /**
     * Unlike the box policy, this call runs inside a composable block and passes the caller's
     * changed flags through rather than a fixed 1.
     */
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, changed)
}

object InsetsHolderAccess {
    @JvmStatic
    fun current(composer: Composer): InsetsHolder = (@Composable {
        // WindowInsetsHolder.current() reads the holder that belongs to the current composition,
        // which is why this method needs the composer.
        val holder = WindowInsetsHolder.current()
        // Only the display cutout, status bar and navigation bar insets are kept, and the holder
        // itself is not returned.
        InsetsHolder(holder.displayCutout, holder.statusBars, holder.navigationBars)
    } as (Composer, Int) -> InsetsHolder)(composer, 1)
}

/** WindowInsetsHolder's insets under the field names the files read: c display cutout, e status bars, g navigation bars. */
class InsetsHolder(@JvmField val c: WindowInsets, @JvmField val e: WindowInsets, @JvmField val g: WindowInsets)

/** WindowInsets.union. */
fun UnionInsets(first: WindowInsets, second: WindowInsets): WindowInsets = first.union(second)
