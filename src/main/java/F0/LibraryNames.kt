/*
 * Rebuilds Material 3 calls from the lowered form the app's files pass them in: colours as packed
 * Long values, enums and units as raw Int, Float or Long, and a $default bitmask whose bit n asks
 * for the library default of the n-th parameter. Each wrapper turns every argument back into its
 * library type, taking the default where the mask bit is set, then calls the real composable
 * inside a @Composable lambda that is cast to (Composer, Int) and invoked on the caller's composer
 * with 1. The suppressions let those casts and the reads of library-internal members compile. The
 * file also holds the restart of provideViewModel and the launched block of a button's elevation
 * animation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package F0

// Material 3 library API (androidx.compose.material3) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor

/**
 * M_2 and y1_2 are aliases of material3's ColorScheme and Typography, so values move between the
 * renamed and library names with no conversion.
 */
typealias M_2 = androidx.compose.material3.ColorScheme
typealias y1_2 = androidx.compose.material3.Typography

/** androidx.compose.material3.Text (String overload), called as lowered by the compiler. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, style: TextStyle = androidx.compose.material3.LocalTextStyle.current) =
    androidx.compose.material3.Text(text, modifier, style = style)

/** TextKt: b = Text(String, …) with the $default mask (bit n = n-th parameter defaulted); a = ProvideTextStyle. */
object v1_2 {
    // Bits 1 to 16 of defaults line up with modifier through style. Bit 0 (text) is never read, so
    // the text is always used as given. Neither changed nor changed1 is forwarded, because the
    // inner call gets 1.
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // For example defaults = 0x8006 sets bits 1, 2 and 15, so the modifier, colour and
        // onTextLayout fall back to Modifier, Color.Unspecified and null, and every other argument
        // is used as passed.
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        (@Composable {
            // A null modifier or style also falls back to Modifier or LocalTextStyle.current even
            // when its bit is clear. Each packed Long goes through toULong, so its bits reach
            // Color or TextUnit unchanged.
            androidx.compose.material3.Text(
                text,
                if (d(1)) Modifier else modifier ?: Modifier,
                if (d(2)) Color.Unspecified else Color(color.toULong()),
                if (d(3)) TextUnit.Unspecified else TextUnit(fontSize),
                if (d(4)) null else fontStyle,
                if (d(5)) null else fontWeight,
                if (d(6)) null else fontFamily,
                if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                if (d(8)) null else textDecoration,
                if (d(9)) null else textAlign,
                if (d(10)) TextUnit.Unspecified else TextUnit(lineHeight),
                if (d(11)) TextOverflow.Clip else TextOverflow(overflow),
                if (d(12)) true else softWrap,
                if (d(13)) Int.MAX_VALUE else maxLines,
                if (d(14)) 1 else minLines,
                if (d(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
                if (d(16) || style == null) androidx.compose.material3.LocalTextStyle.current else style,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }

    // There is no default mask here: the style is provided exactly as passed, and content is cast
    // to a no-argument composable, so the caller must hand in a lambda of that shape.
    @JvmStatic
    fun a(value: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        (@Composable {
            androidx.compose.material3.ProvideTextStyle(value, content as @Composable () -> Unit)
        } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** [b] with the colour as colorResource gives it (Kotlin callers hold it as a Color). */
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = b(text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

/** ButtonDefaults: a = buttonColors(container, content, disabledContainer, disabledContent); c/d = MinWidth/MinHeight (Dp as Float). */
object B_2 {
    /**
     * There is no mask, so all four packed Longs reach buttonColors as Colors. The changed
     * argument is not forwarded.
     */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int): androidx.compose.material3.ButtonColors =
        (@Composable {
            androidx.compose.material3.ButtonDefaults.buttonColors(
                Color(containerColor.toULong()), Color(contentColor.toULong()),
                Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
            )
        } as (Composer, Int) -> androidx.compose.material3.ButtonColors)(composer, 1)

    /**
     * MinWidth and MinHeight are read as their bare dp number with the unit dropped, so any caller
     * of c or d must treat the Float as dp.
     */
    @JvmStatic val c: Float get() = androidx.compose.material3.ButtonDefaults.MinWidth.value
    @JvmStatic val d: Float get() = androidx.compose.material3.ButtonDefaults.MinHeight.value
}

/** IconKt: a = Icon(Painter, contentDescription, modifier, tint) with the $default mask. */
object s0_2 {
    /**
     * Bits 2 and 3 (masks 4 and 8) belong to the modifier and the tint. With both bits set, the
     * icon is drawn with Modifier and LocalContentColor.current.
     */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        (@Composable {
            // A null modifier also becomes Modifier. The painter and contentDescription have no
            // default bit and are passed through as given.
            androidx.compose.material3.Icon(
                painter, contentDescription,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 8 != 0) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()),
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** [a] with the tint as a Color. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        a(painter, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)
}

/** ButtonKt/IconButtonKt, lowered with the $default mask: b = Button(…), g = IconButton(…). */
object Q0_2 {
    /**
     * Bits 1 to 8 map modifier through interactionSource, while onClick and content are always
     * used as given. A null shape, colors or contentPadding also falls back to the ButtonDefaults
     * value. An elevation or border passed as null on a clear bit reaches Button as null.
     */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        (@Composable {
            // The content slot forwards the RowScope receiver (this) and the current composer,
            // with 0, to R0.invoke3, because content arrives as a raw Function3 and not as a
            // RowScope composable.
            androidx.compose.material3.Button(
                onClick as () -> Unit,
                if (d(1)) Modifier else modifier ?: Modifier,
                if (d(2)) true else enabled,
                if (d(3) || shape == null) ButtonDefaults.shape else shape,
                if (d(4) || colors == null) ButtonDefaults.buttonColors() else colors,
                if (d(5)) ButtonDefaults.buttonElevation() else elevation,
                if (d(6)) null else border,
                if (d(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                if (d(8)) null else interactionSource,
                { R0.invoke3(content, this, androidx.compose.runtime.currentComposer, 0) },
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Bits 1 to 4 map modifier, enabled, colors and interactionSource, and a null colors also
     * takes iconButtonColors(). The content is cast to a no-argument composable.
     */
    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        (@Composable {
            androidx.compose.material3.IconButton(
                onClick as () -> Unit,
                if (d(1)) Modifier else modifier ?: Modifier,
                if (d(2)) true else enabled,
                if (d(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                if (d(4)) null else interactionSource,
                content as @Composable () -> Unit,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** ScaffoldKt: a = Scaffold(…) lowered with the $default mask. */
object W0_2 {
    /**
     * Unlike Text and Button, bit 0 here is the modifier, because the modifier is Scaffold's first
     * parameter. Bits 0 to 8 cover every parameter except content.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
        floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
        contentWindowInsets: WindowInsets?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        // none is the empty slot used for whichever of topBar, bottomBar, snackbarHost and
        // floatingActionButton has its bit set or is null, so Scaffold never receives a null slot.
        val none: @Composable () -> Unit = {}
        (@Composable {
            // The container colour is worked out first because the default content colour (bit 7)
            // is contentColorFor(container). With bit 6 set, the content colour therefore pairs
            // with the theme background, not with the unread containerColor argument.
            val container = if (d(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            // With bit 5 set, the FAB sits at End. Otherwise the raw Int is wrapped as a
            // FabPosition. The content slot forwards Scaffold's inner padding to R0.invoke3.
            androidx.compose.material3.Scaffold(
                if (d(0)) Modifier else modifier ?: Modifier,
                if (d(1) || topBar == null) none else topBar as @Composable () -> Unit,
                if (d(2) || bottomBar == null) none else bottomBar as @Composable () -> Unit,
                if (d(3) || snackbarHost == null) none else snackbarHost as @Composable () -> Unit,
                if (d(4) || floatingActionButton == null) none else floatingActionButton as @Composable () -> Unit,
                if (d(5)) FabPosition.End else FabPosition(floatingActionButtonPosition),
                container,
                if (d(7)) contentColorFor(container) else Color(contentColor.toULong()),
                if (d(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
                { padding: PaddingValues -> R0.invoke3(content, padding, androidx.compose.runtime.currentComposer, 0) },
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** ProgressIndicatorKt: a = indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) lowered with the $default mask. */
object O0_2 {
    /**
     * Bit 0 is the modifier, and bits 1 to 4 are the colour, stroke width, track colour and stroke
     * cap. A set bit takes the ProgressIndicatorDefaults value, and a clear bit wraps the raw
     * argument, with strokeWidth read as dp.
     */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        (@Composable {
            // This overload takes no progress value, so the indicator is the indeterminate one and
            // keeps spinning while it stays in composition.
            androidx.compose.material3.CircularProgressIndicator(
                if (d(0)) Modifier else modifier ?: Modifier,
                if (d(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                if (d(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
                if (d(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                if (d(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap(strokeCap),
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** LocalColorScheme (material3, internal) under the holder name the hub app/chat/ui/ComposeUtils.kt reads it by. */
object O_2 {
    /**
     * This is the internal CompositionLocal itself, not a copy, so reading a.current gives the
     * same ColorScheme that MaterialTheme.colorScheme returns.
     */
    @JvmField val a: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> =
        androidx.compose.material3.LocalColorScheme
}

/** Restart of the hub app/chat/ui/ComposeUtils.kt's provideViewModel (kind 6, the only kind it is built with). */
class s1_2(
    @JvmField val stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
    @JvmField val content: androidx.compose.runtime.internal.ComposableLambda,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. The stored flags get bit 0 set and pass through
     * updateChangedFlags before provideViewModel is called again with the same state holder and
     * content.
     */
    override fun invoke(composer: Composer, changed: Int) =
        app.chat.ui.ComposeUtils.provideViewModel(stateHolder, content, composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
}

/** FloatingActionButtonElevationAnimatable (material3, internal): moves a button's elevation to that of an interaction. */
interface l0_2 {
    /**
     * It is called from g0_2's launched block, so an implementation may suspend for as long as the
     * elevation change lasts.
     */
    suspend fun animateElevation(to: androidx.compose.foundation.interaction.Interaction?)
}

/** FloatingActionButtonElevation.animateElevation's launched block: moves [animatable] to [interaction]'s elevation. */
class g0_2(
    private val animatable: l0_2,
    private val interaction: androidx.compose.foundation.interaction.Interaction?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope and the completion continuation are not used. The block just awaits
     * animateElevation and returns when that call returns.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = animatable.animateElevation(interaction)
}
