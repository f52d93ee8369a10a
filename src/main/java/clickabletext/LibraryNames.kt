@file:Suppress("UNCHECKED_CAST")

package clickabletext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

// Compose foundation ClickableText under the renamed name the app's files use.

object ClickableTexts {
    /**
     * ClickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick) as its lowered call passes it;
     * maxLines 0 (no valid value) marks the `$default` placeholders (false, 0, 0), which take the library defaults.
     */
    @Suppress("DEPRECATION")
    @JvmStatic fun clickableText(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Function1<*, *>?, onClick: Function1<*, *>, composer: Composer, changed: Int,
    ) = (@Composable {
        ClickableText(
            text, modifier ?: Modifier, style ?: TextStyle.Default, softWrap || maxLines == 0,
            when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            if (maxLines == 0) Int.MAX_VALUE else maxLines,
            { r: TextLayoutResult -> (onTextLayout as Function1<TextLayoutResult, Any?>?)?.invoke(r) },
            { offset: Int -> (onClick as Function1<Int, Any?>).invoke(offset) },
        )
    } as (Composer, Int) -> Unit)(composer, 0)

    /**
     * The alert dialog's button (the hub app/chat/ui/ComposeUtils.kt actionButtons): [text] at [fontSize] and
     * [fontWeight] in a rounded box of [backgroundColor] with a [borderWidth] dp [borderColor] border, running
     * [onClick] on a tap. Defaults bits 3 to 6 leave the background, text colour, border colour and width
     * at none, the theme's text colour, none and 0.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun clickableText(
        text: String, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, backgroundColor: Long, textColor: Any?,
        borderColor: androidx.compose.ui.graphics.Color?, borderWidth: Float, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(50)
        var box = Modifier.padding(horizontal = 6.dp)
        if (defaults and 8 == 0) box = box.background(androidx.compose.ui.graphics.Color(backgroundColor.toULong()), shape)
        if (defaults and 0x40 == 0 && borderColor != null) box = box.border(borderWidth.dp, borderColor, shape)
        val color = if (defaults and 0x10 != 0) androidx.compose.ui.graphics.Color.Unspecified else textColor as? androidx.compose.ui.graphics.Color
            ?: androidx.compose.ui.graphics.Color((textColor as Long).toULong())
        androidx.compose.material3.Text(
            text, box.clickable(onClick = onClick as () -> Unit).padding(horizontal = 20.dp, vertical = 10.dp),
            color = color, fontSize = androidx.compose.ui.unit.TextUnit(fontSize), fontWeight = fontWeight,
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}
