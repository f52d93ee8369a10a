@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

// Compose text library API (androidx.compose.ui.text, foundation.text) under the renamed names the app's files use.

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias SpanStyle = androidx.compose.ui.text.SpanStyle
typealias AnnotatedStringBuilder = androidx.compose.ui.text.AnnotatedString.Builder
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions
typealias KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions

// Packed values as the lowered (`$default`) calls pass them; a set bit in `defaults` means "library default".
private fun Long.color(bit: Int, defaults: Int): Color = if (defaults and (1 shl bit) != 0) Color.Unspecified else Color(toULong())
private fun Long.unit(bit: Int, defaults: Int): TextUnit = if (defaults and (1 shl bit) != 0) TextUnit.Unspecified else TextUnit(this)
private fun <T> T.orNull(bit: Int, defaults: Int): T? = if (defaults and (1 shl bit) != 0) null else this
private fun Int.align(bit: Int, defaults: Int): TextAlign = if (defaults and (1 shl bit) != 0) TextAlign.Unspecified else TextAlign(this)
private fun Int.direction(bit: Int, defaults: Int): TextDirection = if (defaults and (1 shl bit) != 0) TextDirection.Unspecified else TextDirection(this)

/** TextStyle(color, fontSize, fontWeight, …) as the `$default` constructor call with the slots the app passes (bits of the 24-slot mask). */
fun TextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textDecoration: TextDecoration?,
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?, defaults: Int,
): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
    color = color.color(0, defaults),
    fontSize = fontSize.unit(1, defaults),
    fontWeight = fontWeight.orNull(2, defaults),
    letterSpacing = letterSpacing.unit(7, defaults),
    textDecoration = textDecoration.orNull(12, defaults),
    textAlign = textAlign.align(15, defaults),
    textDirection = textDirection.direction(16, defaults),
    lineHeight = lineHeight.unit(17, defaults),
    textIndent = textIndent.orNull(18, defaults),
)

/** Same constructor under another renamed name. */
fun TextStyling(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textDecoration: TextDecoration?,
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?, defaults: Int,
): androidx.compose.ui.text.TextStyle =
    TextStyle(color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, textDirection, lineHeight, textIndent, defaults)

/** SpanStyle `$default` constructor: the first 14 slots and the mask. */
fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, defaults: Int,
): androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle(
    color = color.color(0, defaults),
    fontSize = fontSize.unit(1, defaults),
    fontWeight = fontWeight.orNull(2, defaults),
    fontStyle = fontStyle.orNull(3, defaults),
    fontSynthesis = fontSynthesis.orNull(4, defaults),
    fontFamily = fontFamily.orNull(5, defaults),
    fontFeatureSettings = fontFeatureSettings.orNull(6, defaults),
    letterSpacing = letterSpacing.unit(7, defaults),
    baselineShift = baselineShift.orNull(8, defaults),
    textGeometricTransform = textGeometricTransform.orNull(9, defaults),
    localeList = localeList.orNull(10, defaults),
    background = background.color(11, defaults),
    textDecoration = textDecoration.orNull(12, defaults),
    shadow = shadow.orNull(13, defaults),
)

/** TextStyle.copy$default as the app calls it statically: (style, color, fontSize, fontWeight, …, mask); only color, fontSize, fontWeight slots are mapped. */
private fun copyStyle(
    style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, defaults: Int,
): androidx.compose.ui.text.TextStyle = style.copy(
    color = color.color(0, defaults),
    fontSize = fontSize.unit(1, defaults),
    fontWeight = fontWeight.orNull(2, defaults),
)

object RichTextStyle {
    @JvmStatic fun copy(
        style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, a4: Any?,
        a5: Long, a6: Int, a7: Long, a8: Any?, a9: Any?, defaults: Int,
    ): androidx.compose.ui.text.TextStyle = copyStyle(style, color, fontSize, fontWeight, defaults)
}

object AnnotatedStrings {
    @JvmStatic fun styled(text: String, spanStyle: androidx.compose.ui.text.SpanStyle): androidx.compose.ui.text.AnnotatedString =
        androidx.compose.ui.text.AnnotatedString(text, spanStyle)
}

/** `TextStyle.copy(style, …)` as the app calls it statically (needs `import text.copy` where used). */
fun androidx.compose.ui.text.TextStyle.Companion.copy(
    style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, a4: Any?,
    a5: Long, a6: Int, a7: Long, a8: Any?, a9: Any?, defaults: Int,
): androidx.compose.ui.text.TextStyle = copyStyle(style, color, fontSize, fontWeight, defaults)

/** material3 Text as its lowered `$default` call (…, composer, changed, changed1, defaults) passes it. */
object TextComposables {
    @JvmStatic fun Text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<androidx.compose.ui.text.TextLayoutResult, Unit>?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = F0.v1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

object StringUtils2 {
    /** kotlin.text String?.equals(other, ignoreCase) */
    @JvmStatic fun sameValue(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

/** AnnotatedString.Builder.append(text). */
fun androidx.compose.ui.text.AnnotatedString.Builder.appendText(text: String) = append(text)

/** AnnotatedString.Builder.pop() (closes the last pushed style or annotation). */
fun androidx.compose.ui.text.AnnotatedString.Builder.popLast() = pop()

/**
 * AnnotatedString.Builder's string-annotation range as the lowered pushStringAnnotation(tag, item) builds it
 * (the library's MutableRange is private): adding it to [annotations] pushes the annotation, adding it to
 * [styleStack] is the same push's second half and does nothing more; pop() closes it.
 */
class MutableRange(val item: Any?, val start: Int, val end: Int, val tag: String, mask: Int)

/** The builder's annotation list and style stack as the lowered push adds a [MutableRange] to them. */
class RangeList(private val builder: androidx.compose.ui.text.AnnotatedString.Builder, private val pushes: Boolean) {
    fun add(range: MutableRange): Boolean {
        if (pushes) builder.pushStringAnnotation(range.tag, range.item.toString())
        return true
    }
    val size: Int get() = 0
}

val androidx.compose.ui.text.AnnotatedString.Builder.annotations: RangeList get() = RangeList(this, true)
val androidx.compose.ui.text.AnnotatedString.Builder.styleStack: RangeList get() = RangeList(this, false)

/** The builder's text so far (the library's field is private). */
val androidx.compose.ui.text.AnnotatedString.Builder.text: String get() = toAnnotatedString().text

/** BasicTextField (the TextFieldValue one) as the lowered calls pass it: the zero, false and null slots are
 *  the library defaults (the `$default` mask was dropped; a maxLines of 0 can't be meant). */
object TextFieldComposables {
    /** KeyboardOptions(keyboardType = …, imeAction = …), the other slots left at their defaults. */
    @JvmStatic fun keyboardOptions(keyboardType: Int, imeAction: Int): KeyboardOptions = with(androidx.compose.ui.text.input.KeyboardType) {
        // The library's value classes can't be built from their numbers, so they are looked up (KeyboardType 0..9, ImeAction -1..7).
        val types = listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
        val actions = with(androidx.compose.ui.text.input.ImeAction) { listOf(Unspecified, None, Default, Go, Search, Send, Previous, Next, Done) }
        KeyboardOptions(keyboardType = types[keyboardType], imeAction = actions[imeAction + 1])
    }
    @JvmStatic fun basicTextField(
        value: androidx.compose.ui.text.input.TextFieldValue, onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
        modifier: androidx.compose.ui.Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: androidx.compose.ui.text.input.VisualTransformation?, onTextLayout: ((TextLayoutResult) -> Unit)?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, cursorBrush: androidx.compose.ui.graphics.Brush?,
        decorationBox: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
    ) = (@androidx.compose.runtime.Composable {
        androidx.compose.foundation.text.BasicTextField(
            value, onValueChange, modifier, enabled = true, readOnly = readOnly, textStyle = textStyle,
            keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine,
            maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE, minLines = if (minLines > 0) minLines else 1,
            visualTransformation = visualTransformation ?: androidx.compose.ui.text.input.VisualTransformation.None,
            onTextLayout = onTextLayout ?: {}, interactionSource = interactionSource,
            cursorBrush = cursorBrush ?: androidx.compose.ui.graphics.SolidColor(Color.Black),
            decorationBox = (decorationBox as? @androidx.compose.runtime.Composable (@androidx.compose.runtime.Composable () -> Unit) -> Unit) ?: { it() },
        )
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}

/** stringResource(id), as the edit-profile page's body (account/profile/edit/EditProfileContent) reads its texts. */
object ParcelWriter {
    @androidx.compose.runtime.Composable
    fun getString(id: Int): String = androidx.compose.ui.res.stringResource(id)
}

/** Guava's MoreObjects.ToStringHelper: "Name{value, value}" over the chain of values from [head]. */
class DescriptionBuilder(private val className: String) {
    @JvmField val head = listeners.PromiseRequestListener(27, false)
    @JvmField var last: listeners.PromiseRequestListener = head

    override fun toString(): String {
        val helper = com.google.common.base.MoreObjects.toStringHelper(className)
        var holder = head.next
        while (holder != null) {
            helper.addValue(holder.value)
            holder = holder.next
        }
        return helper.toString()
    }
}
