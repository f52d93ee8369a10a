/*
 * Hands lowered Material3 calls, whose Color, Dp, TextUnit, TextOverflow and StrokeCap values come
 * packed as Long, Float or Int beside a $default bitmask, on to the androidx.compose.material3
 * composables. Each public object either forwards to a private helper (textCall, buttonCall,
 * scaffoldCall, surfaceCall) or builds the call itself. For each argument it tests one bit of the
 * mask with bit and, where that bit is set or a nullable slot is null, passes Material3's own
 * default instead. The call is wrapped in a composable lambda that is invoked with the caller's
 * composer, so it runs inside the caller's composition. The file-wide suppression lets this code
 * name library members outside their public API, such as the locals read below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

// Material3 library API (ColorScheme, Typography and their composition locals) under the names the app's files use.

import androidx.compose.runtime.ProvidableCompositionLocal

typealias ColorScheme = androidx.compose.material3.ColorScheme
typealias Typography = androidx.compose.material3.Typography

/**
 * Both properties are getters on the same material3 local, so each read reaches the library's
 * object and the two names are interchangeable: a value provided through LOCAL is the one
 * localColorScheme.current returns in that subtree.
 */
object ColorSchemeLocals {
    @JvmStatic val LOCAL: ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> get() = androidx.compose.material3.LocalColorScheme
    @JvmStatic val localColorScheme: ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> get() = androidx.compose.material3.LocalColorScheme
}

/**
 * Same pattern as ColorSchemeLocals: LOCAL and localTypography return the one material3 typography
 * local, so providing through either name changes what both read.
 */
object TypographyLocals {
    @JvmStatic val LOCAL: ProvidableCompositionLocal<androidx.compose.material3.Typography> get() = androidx.compose.material3.LocalTypography
    @JvmStatic val localTypography: ProvidableCompositionLocal<androidx.compose.material3.Typography> get() = androidx.compose.material3.LocalTypography
}

/**
 * Reads bit index of the mask. Because the infix and binds tighter than !=, this is ((defaults shr
 * index) and 1) != 0. For example, with defaults = 10 (binary 1010), bit(10, 1) gives 5 and 1 = 1,
 * so true, and bit(10, 2) gives 2 and 1 = 0, so false. Indexes used in this file run from 0 to 17.
 */
private fun bit(defaults: Int, index: Int): Boolean = (defaults shr index) and 1 != 0

// Hands a lowered material3 Text call (values of Color/TextUnit/TextOverflow as their packed
// Long/Int, plus the $default mask) on to androidx.compose.material3.Text.
private fun textCall(
    text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = F0.v1_2.b(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, 0, defaults,
)

/**
 * Texts.text turns a null text into "" before forwarding, while Texts.Text requires a non-null
 * string. Both drop changed1, since textCall passes 0 in that slot, and both leave the default
 * mask to F0.v1_2.b. annotatedText decodes its mask here instead.
 */
object Texts {
    @JvmStatic
    fun text(
        text: String?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = textCall(text.orEmpty(), modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, defaults)

    // Identical to text above except that the string cannot be null, so no orEmpty step is needed.
    @JvmStatic
    fun Text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = textCall(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, defaults)

    // Bit n of defaults matches parameter n: text 0, modifier 1, color 2, fontSize 3,
    // letterSpacing 7, lineHeight 10, overflow 11, softWrap 12, maxLines 13, minLines 14,
    // inlineContent 15, onTextLayout 16, style 17. Bits 4, 5, 6, 8 and 9 are never tested, so
    // fontStyle, fontWeight, fontFamily, textDecoration and textAlign pass as given, null
    // included. For example, defaults = 1 shl 13 makes maxLines Int.MAX_VALUE whatever maxLines
    // holds.
    @JvmStatic
    fun annotatedText(
        text: androidx.compose.ui.text.AnnotatedString, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (@androidx.compose.runtime.Composable {
            // Packed Longs are rebuilt into their value classes: Color from the Long reinterpreted
            // as ULong, and TextUnit from the raw Long. Null inlineContent becomes an empty map,
            // null onTextLayout a no-op, and null style LocalTextStyle.current. Those locals are
            // read inside the lambda, so they resolve from the caller's composition. Once
            // compiled, a composable lambda takes a composer and a changed mask, which is why it
            // is cast to (Composer, Int) -> Unit and called with 0.
            androidx.compose.material3.Text(
                text,
                if (bit(defaults, 1)) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier,
                if (bit(defaults, 2)) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
                if (bit(defaults, 3)) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(fontSize),
                fontStyle, fontWeight, fontFamily,
                if (bit(defaults, 7)) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(letterSpacing),
                textDecoration, textAlign,
                if (bit(defaults, 10)) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(lineHeight),
                if (bit(defaults, 11)) androidx.compose.ui.text.style.TextOverflow.Clip else androidx.compose.ui.text.style.TextOverflow(overflow),
                if (bit(defaults, 12)) true else softWrap,
                if (bit(defaults, 13)) Int.MAX_VALUE else maxLines,
                if (bit(defaults, 14)) 1 else minLines,
                if (bit(defaults, 15) || inlineContent == null) emptyMap() else inlineContent,
                if (bit(defaults, 16) || onTextLayout == null) ({}) else onTextLayout,
                if (bit(defaults, 17) || style == null) androidx.compose.material3.LocalTextStyle.current else style,
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Same forward as Texts.Text under another object name: a non-null text goes to textCall, changed1
 * is dropped, and the mask is handed on as it came.
 */
object TextKit {
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = textCall(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, defaults)
}

/**
 * A third copy of the Texts.Text forward. Any change to how text calls are routed has to be made
 * in textCall so that all three objects keep matching.
 */
object TextComponents {
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = textCall(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, defaults)
}

/**
 * Reinterprets the packed Long's bits as the ULong that Color wraps, with no numeric conversion.
 * For example, -1L becomes ULong.MAX_VALUE, and color(c.value.toLong()) returns a colour equal to
 * c.
 */
private fun color(value: Long) = androidx.compose.ui.graphics.Color(value.toULong())

/**
 * Mask bits are 0 for the modifier, 1 for thickness and 2 for colour. A null modifier falls back
 * to Modifier even when bit 0 is clear.
 */
object Dividers {
    @JvmStatic
    fun divider(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long,
                composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (@androidx.compose.runtime.Composable {
            // thickness arrives as the raw dp number and is wrapped in Dp. For example, 1f becomes
            // 1.dp unless bit 1 selects DividerDefaults.Thickness.
            androidx.compose.material3.HorizontalDivider(
                if (bit(defaults, 0) || modifier == null) androidx.compose.ui.Modifier else modifier,
                if (bit(defaults, 1)) androidx.compose.material3.DividerDefaults.Thickness else androidx.compose.ui.unit.Dp(thickness),
                if (bit(defaults, 2)) androidx.compose.material3.DividerDefaults.color else color(color),
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Bits 0 and 1 (imageVector and contentDescription) are never tested and always pass through. Bit
 * 2 or a null modifier gives Modifier. Bit 3 takes LocalContentColor.current from the caller's
 * composition instead of the packed tint.
 */
object Icons {
    @JvmStatic
    fun icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?,
             modifier: androidx.compose.ui.Modifier?, tint: Long,
             composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (@androidx.compose.runtime.Composable {
            androidx.compose.material3.Icon(
                imageVector, contentDescription,
                if (bit(defaults, 2) || modifier == null) androidx.compose.ui.Modifier else modifier,
                if (bit(defaults, 3)) androidx.compose.material3.LocalContentColor.current else color(tint),
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Bits 0 to 4 cover modifier, colour, stroke width, track colour and stroke cap, each with its
 * ProgressIndicatorDefaults value. The width is a raw dp Float wrapped in Dp, and the cap's Int is
 * rebuilt into StrokeCap.
 */
object Progress {
    @JvmStatic
    fun circular(modifier: androidx.compose.ui.Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                 composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (@androidx.compose.runtime.Composable {
            androidx.compose.material3.CircularProgressIndicator(
                if (bit(defaults, 0) || modifier == null) androidx.compose.ui.Modifier else modifier,
                if (bit(defaults, 1)) androidx.compose.material3.ProgressIndicatorDefaults.circularColor else color(color),
                if (bit(defaults, 2)) androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth else androidx.compose.ui.unit.Dp(strokeWidth),
                if (bit(defaults, 3)) androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
                if (bit(defaults, 4)) androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else androidx.compose.ui.graphics.StrokeCap(strokeCap),
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Returns a ButtonColors rather than drawing anything, which is why the lambda is cast to a
 * function that returns ButtonColors. Bits 0 to 3 select, for each of the four colours, the
 * library default over the packed value. For example, defaults = 0b0101 keeps the default
 * container and disabled-container colours and uses the passed content and disabled-content
 * colours.
 */
object ButtonStyles {
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
               composer: androidx.compose.runtime.Composer, defaults: Int): androidx.compose.material3.ButtonColors =
        (@androidx.compose.runtime.Composable {
            // The full default set is built first so that every colour whose bit is set has a
            // value to take from d in the four-argument call below.
            val d = androidx.compose.material3.ButtonDefaults.buttonColors()
            androidx.compose.material3.ButtonDefaults.buttonColors(
                if (bit(defaults, 0)) d.containerColor else color(containerColor),
                if (bit(defaults, 1)) d.contentColor else color(contentColor),
                if (bit(defaults, 2)) d.disabledContainerColor else color(disabledContainerColor),
                if (bit(defaults, 3)) d.disabledContentColor else color(disabledContentColor),
            )
        } as (androidx.compose.runtime.Composer, Int) -> androidx.compose.material3.ButtonColors)(composer, 0)
}

/**
 * Shared body for Buttons.Button, its Function0 overload, and Components.button. Bits 1 to 8 map
 * to modifier through interactionSource. Bit 0 (onClick) and bit 9 (content) are never tested.
 * When their bits are clear, elevation, border and interactionSource pass through as given, null
 * included. The changed mask is not used.
 */
private fun buttonCall(
    onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
    shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.ButtonColors?,
    elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any,
    composer: androidx.compose.runtime.Composer, defaults: Int,
) {
    // The cast is unchecked: content must already be a composable body with a RowScope receiver,
    // because Button invokes it in its row.
    @Suppress("UNCHECKED_CAST")
    val rowContent = content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
    (@androidx.compose.runtime.Composable {
        androidx.compose.material3.Button(
            onClick,
            if (bit(defaults, 1) || modifier == null) androidx.compose.ui.Modifier else modifier,
            if (bit(defaults, 2)) true else enabled,
            if (bit(defaults, 3) || shape == null) androidx.compose.material3.ButtonDefaults.shape else shape,
            if (bit(defaults, 4) || colors == null) androidx.compose.material3.ButtonDefaults.buttonColors() else colors,
            if (bit(defaults, 5)) androidx.compose.material3.ButtonDefaults.buttonElevation() else elevation,
            if (bit(defaults, 6)) null else border,
            if (bit(defaults, 7) || contentPadding == null) androidx.compose.material3.ButtonDefaults.ContentPadding else contentPadding,
            if (bit(defaults, 8)) null else interactionSource,
            rowContent,
        )
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

object Buttons {
    @JvmStatic
    fun Button(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
               shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.ButtonColors?,
               elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
               contentPadding: androidx.compose.foundation.layout.PaddingValues?,
               interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any,
               composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        buttonCall(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, defaults)

    /** The same with the click as a lowered body keeps it (Function0<*>: ok/feature/lambda/ScreenContent's last kind). */
    @JvmStatic @JvmName("buttonOf") @Suppress("UNCHECKED_CAST")
    fun Button(onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
               shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.ButtonColors?,
               elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
               contentPadding: androidx.compose.foundation.layout.PaddingValues?,
               interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any,
               composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        buttonCall(onClick as () -> Unit, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, defaults)
}

/**
 * button repeats Buttons.Button through buttonCall, and divider delegates to Dividers.divider.
 * Mask handling therefore matches those entries exactly.
 */
object Components {
    @JvmStatic
    fun button(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
               shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.ButtonColors?,
               elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
               contentPadding: androidx.compose.foundation.layout.PaddingValues?,
               interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any,
               composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        buttonCall(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, defaults)

    /**
     * Pure delegation: composer, changed and defaults go unchanged to Dividers.divider, which
     * decodes bits 0 to 2.
     */
    @JvmStatic
    fun divider(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long,
                composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        Dividers.divider(modifier, thickness, color, composer, changed, defaults)
}

/**
 * Mask bits are 0 for the modifier, 1 to 4 for the topBar, bottomBar, snackbarHost and
 * floatingActionButton slots, 5 for FAB position, 6 for container colour, 7 for content colour and
 * 8 for window insets. The content slot is never masked. The slots arrive as Any? and are cast to
 * no-argument composables.
 */
private fun scaffoldCall(
    modifier: androidx.compose.ui.Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
    contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any,
    composer: androidx.compose.runtime.Composer, defaults: Int,
) {
    // A set bit or a null value yields an empty composable, so the scaffold lays out no bar. For
    // example, a non-null bottomBar with bit 2 set is ignored and an empty lambda is used.
    @Suppress("UNCHECKED_CAST")
    fun slot(value: Any?, index: Int): @androidx.compose.runtime.Composable () -> Unit =
        if (bit(defaults, index) || value == null) ({}) else value as @androidx.compose.runtime.Composable () -> Unit
    // A remembered composable lambda is every FunctionN at once, so a cast to one arity fails: it is called as itself.
    @Suppress("UNCHECKED_CAST")
    val body: @androidx.compose.runtime.Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit =
        if (content is androidx.compose.runtime.internal.ComposableLambda) { padding -> content.invoke(padding, androidx.compose.runtime.currentComposer, 0) }
        else content as @androidx.compose.runtime.Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit
    (@androidx.compose.runtime.Composable {
        // The container colour is resolved first because the content colour's default is derived
        // from it. With bit 6 clear and bit 7 set, contentColorFor is asked about the passed
        // container colour rather than the theme background.
        val background = if (bit(defaults, 6)) androidx.compose.material3.MaterialTheme.colorScheme.background else color(containerColor)
        androidx.compose.material3.Scaffold(
            if (bit(defaults, 0) || modifier == null) androidx.compose.ui.Modifier else modifier,
            slot(topBar, 1), slot(bottomBar, 2), slot(snackbarHost, 3), slot(floatingActionButton, 4),
            if (bit(defaults, 5)) androidx.compose.material3.FabPosition.End else androidx.compose.material3.FabPosition(floatingActionButtonPosition),
            background,
            if (bit(defaults, 7)) androidx.compose.material3.contentColorFor(background) else color(contentColor),
            if (bit(defaults, 8) || contentWindowInsets == null) androidx.compose.material3.ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            body,
        )
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

/**
 * Plain forward to scaffoldCall. changed is accepted but not passed on.
 */
object Scaffolds {
    @JvmStatic
    fun scaffold(modifier: androidx.compose.ui.Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
                 floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
                 contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any,
                 composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        scaffoldCall(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
            containerColor, contentColor, contentWindowInsets, content, composer, defaults)
}

/**
 * Same forward as Scaffolds.scaffold under another name. Behaviour changes belong in scaffoldCall.
 */
object ScaffoldKit {
    @JvmStatic
    fun scaffold(modifier: androidx.compose.ui.Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
                 floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
                 contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any,
                 composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        scaffoldCall(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
            containerColor, contentColor, contentWindowInsets, content, composer, defaults)
}

/**
 * Mask bits are 0 for the modifier, 1 for shape, 2 for colour, 3 for content colour, 4 and 5 for
 * tonal and shadow elevation, and 6 for border. A set elevation bit gives 0 dp, and a set shape
 * bit or a null shape gives RectangleShape. The content (bit 7) is never masked.
 */
private fun surfaceCall(
    modifier: androidx.compose.ui.Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long,
    tonalElevation: Float, shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?, content: Any,
    composer: androidx.compose.runtime.Composer, defaults: Int,
) {
    // content must be a no-argument composable body, because this cast is unchecked and Surface
    // invokes the result as its content.
    @Suppress("UNCHECKED_CAST")
    val body = content as @androidx.compose.runtime.Composable () -> Unit
    (@androidx.compose.runtime.Composable {
        // As in scaffoldCall, the surface colour is fixed before the content colour so that
        // contentColorFor(surface) matches whichever colour the surface actually gets.
        val surface = if (bit(defaults, 2)) androidx.compose.material3.MaterialTheme.colorScheme.surface else color(color)
        androidx.compose.material3.Surface(
            if (bit(defaults, 0) || modifier == null) androidx.compose.ui.Modifier else modifier,
            if (bit(defaults, 1) || shape == null) androidx.compose.ui.graphics.RectangleShape else shape,
            surface,
            if (bit(defaults, 3)) androidx.compose.material3.contentColorFor(surface) else color(contentColor),
            if (bit(defaults, 4)) androidx.compose.ui.unit.Dp(0f) else androidx.compose.ui.unit.Dp(tonalElevation),
            if (bit(defaults, 5)) androidx.compose.ui.unit.Dp(0f) else androidx.compose.ui.unit.Dp(shadowElevation),
            if (bit(defaults, 6)) null else border,
            body,
        )
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

/**
 * Forwards to surfaceCall; changed is accepted and ignored.
 */
object Surfaces {
    @JvmStatic
    fun surface(modifier: androidx.compose.ui.Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long,
                tonalElevation: Float, shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?, content: Any,
                composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        surfaceCall(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, defaults)
}

/**
 * Identical to Surfaces.surface under another object name.
 */
object SurfaceComposables {
    @JvmStatic
    fun surface(modifier: androidx.compose.ui.Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long,
                tonalElevation: Float, shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?, content: Any,
                composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        surfaceCall(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, defaults)
}

/** guessed: the label style and secondary text colour (packed, as the lowered copy takes it) the login agreement text uses. */
val androidx.compose.material3.Typography.labelStyle: androidx.compose.ui.text.TextStyle get() = labelMedium
/**
 * Color.value is a ULong, and toLong keeps its bits. The result is therefore the same packed form
 * the color helper above turns back into onSurfaceVariant.
 */
val androidx.compose.material3.ColorScheme.secondaryText: Long get() = onSurfaceVariant.value.toLong()
