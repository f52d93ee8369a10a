@file:Suppress("UNCHECKED_CAST")

package clickabletext

import androidx.compose.foundation.text.ClickableText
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
}
