@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textstyle

// Compose text library API (androidx.compose.ui.text, .style) under the renamed names the app's files use.

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit


/** The value class's constructor: TextAlign(6) is TextAlign.End. */
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign(value)

object TextDecorations {
    @JvmField val UNDERLINE: TextDecoration = TextDecoration.Underline
}

private fun Long.color(bit: Int, defaults: Int): Color = if (defaults and (1 shl bit) != 0) Color.Unspecified else Color(toULong())
private fun Long.unit(bit: Int, defaults: Int): TextUnit = if (defaults and (1 shl bit) != 0) TextUnit.Unspecified else TextUnit(this)
private fun <T> T.orNull(bit: Int, defaults: Int): T? = if (defaults and (1 shl bit) != 0) null else this

/** TextStyle `$default` constructor with the slots the app passes (bits of the 24-slot mask). */
fun TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textDecoration: TextDecoration?,
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?, defaults: Int,
): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
    color = color.color(0, defaults),
    fontSize = fontSize.unit(1, defaults),
    fontWeight = fontWeight.orNull(2, defaults),
    letterSpacing = letterSpacing.unit(7, defaults),
    textDecoration = textDecoration.orNull(12, defaults),
    textAlign = if (defaults and (1 shl 15) != 0) androidx.compose.ui.text.style.TextAlign.Unspecified else androidx.compose.ui.text.style.TextAlign(textAlign),
    textDirection = if (defaults and (1 shl 16) != 0) TextDirection.Unspecified else TextDirection(textDirection),
    lineHeight = lineHeight.unit(17, defaults),
    textIndent = textIndent.orNull(18, defaults),
)
