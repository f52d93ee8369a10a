package androidx.compose.foundation

// Compose foundation library API under the renamed names the app's files use.

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object d_2 {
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

object a_2 {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
}
