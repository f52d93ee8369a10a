@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import androidx.compose.runtime.Composer

// Compose foundation library API under the renamed names the app's files use.

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** BackgroundKt: `a_2.b(modifier, color, shape)` is `Modifier.background(color, shape)` (color packed in a Long). */
object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
    /** The same with the color as read from a resource (n8.g_2.v). */
    @JvmStatic fun b(modifier: Modifier, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(color, shape)
    /** The same on a modifier that may be null (ComposeSwitchLambda kind 9 passes its captured one): null is the empty modifier. */
    @JvmStatic @JvmName("bOrEmpty") fun b(modifier: Modifier?, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        b(modifier ?: Modifier, color, shape)
}

object d_2 {
    /** Modifier.clickable(enabled, onClickLabel, role, onClick) as its $default (mask bit 1 = enabled, 2 = label, 4 = role). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(mask: Int, modifier: Modifier, label: String?, onClick: Function0<*>, enabled: Boolean): Modifier =
        modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else label, null, onClick as () -> Unit)

    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick); mask bits as its $default (4 = enabled, 8 = onClickLabel). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(source, indication, mask and 4 != 0 || enabled, if (mask and 8 != 0) null else label, null, onClick as () -> Unit)
}

object f_2 {
    /** LocalIndication. */
    @JvmField
    val a = LocalIndication
}

/** ScrollKt's composed scroll modifier: (state, reverseScrolling, flingBehavior, isScrollable, isVertical). */
class g_2(val state: ScrollState, val reverse: Boolean, val fling: androidx.compose.foundation.gestures.FlingBehavior?, val scrollable: Boolean, val vertical: Boolean) :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        (@androidx.compose.runtime.Composable {
            if (vertical) modifier.verticalScroll(state, scrollable, fling, reverse) else modifier.horizontalScroll(state, scrollable, fling, reverse)
        } as (Composer, Int) -> Modifier)(composer, 0)
}
