@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.material
// Compose material3 API under the names the app's files use.

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** material3 `Text(text, ...)` lowered: (17 params, composer, changed, changed1, defaults mask; bit i = param i defaulted) */
@JvmName("HeaderText")
fun HeaderText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = F0.v1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )

/** material3 `Text(text, ...)` lowered: (17 params, composer, changed, changed1, defaults mask; bit i = param i defaulted) */
fun HeaderText(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = F0.v1_2.b(
        text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )

/** What a vertical staggered grid's column slots are computed from (foundation's rememberColumnSlots inputs). */
class SlotCalculator(
    val contentPadding: androidx.compose.foundation.layout.PaddingValues,
    val columns: androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells,
    val arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
)

/** material3's Typography and the theme's composition local of it (app/map/MapComposeLambda kind 0 reads its label style). */
typealias Typography2 = androidx.compose.material3.Typography
object TypographyLocals {
    val local get() = androidx.compose.material3.LocalTypography
}
