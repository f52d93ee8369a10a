@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.material
// Compose material3 API under the names the app's files use.

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** material3 `Text(text, ...)` lowered: (17 params, composer, changed, changed1, defaults mask; bit i = param i defaulted) */
@JvmName("HeaderText")
fun HeaderText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = (@Composable {
    fun d(i: Int) = default and (1 shl i) != 0
    androidx.compose.material3.Text(
        text = text,
        modifier = if (d(1) || modifier == null) Modifier else modifier,
        color = if (d(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (d(3)) TextUnit.Unspecified else TextUnit(fontSize),
        fontStyle = if (d(4)) null else fontStyle,
        fontWeight = if (d(5)) null else fontWeight,
        fontFamily = if (d(6)) null else fontFamily,
        letterSpacing = if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        textDecoration = if (d(8)) null else textDecoration,
        textAlign = if (d(9)) null else textAlign,
        lineHeight = if (d(10)) TextUnit.Unspecified else TextUnit(lineHeight),
        overflow = if (d(11)) TextOverflow.Clip else TextOverflow(overflow),
        softWrap = if (d(12)) true else softWrap,
        maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
        minLines = if (d(14)) 1 else minLines,
        onTextLayout = if (d(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
        style = if (d(16) || style == null) LocalTextStyle.current else style,
    )
} as (Composer, Int) -> Unit)(composer, 1)

/** material3 `Text(text, ...)` lowered: (17 params, composer, changed, changed1, defaults mask; bit i = param i defaulted) */
fun HeaderText(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = (@Composable {
    fun d(i: Int) = default and (1 shl i) != 0
    androidx.compose.material3.Text(
        text = text,
        modifier = if (d(1) || modifier == null) Modifier else modifier,
        color = if (d(2)) Color.Unspecified else color,
        fontSize = if (d(3)) TextUnit.Unspecified else TextUnit(fontSize),
        fontStyle = if (d(4)) null else fontStyle,
        fontWeight = if (d(5)) null else fontWeight,
        fontFamily = if (d(6)) null else fontFamily,
        letterSpacing = if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        textDecoration = if (d(8)) null else textDecoration,
        textAlign = if (d(9)) null else textAlign,
        lineHeight = if (d(10)) TextUnit.Unspecified else TextUnit(lineHeight),
        overflow = if (d(11)) TextOverflow.Clip else TextOverflow(overflow),
        softWrap = if (d(12)) true else softWrap,
        maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
        minLines = if (d(14)) 1 else minLines,
        onTextLayout = if (d(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
        style = if (d(16) || style == null) LocalTextStyle.current else style,
    )
} as (Composer, Int) -> Unit)(composer, 1)
