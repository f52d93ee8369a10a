/*
 * Turns material3 calls written in lowered form back into ordinary composable calls; the lowered
 * form passes colours as packed Longs, flag ints and a defaults bitmask. Text goes straight
 * through. Icon, buttonColors, divider and Scaffold each build a composable lambda, cast it to its
 * lowered (Composer, Int) shape and invoke it on the caller's composer, so the real call joins the
 * caller's composition. Inside, d(i) reads bit i of the mask and picks the library default for
 * that parameter. A packed colour is rebuilt by reading the Long's bits as the ULong that Color
 * holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui.compose
// Compose material3 API under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor

/**
 * Both members send the same 21 arguments, unchanged and in order, to F0.v1_2.b and return its
 * result. They differ only in JVM name, text versus Text, so callers using either spelling reach
 * the same call.
 */
object TextFieldDefaults {
    /** material3 `Text(text, ...)` lowered: (17 params, composer, changed, changed1, defaults mask; bit i = param i defaulted) */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = F0.v1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )

    /** material3 `Text(text, ...)` lowered: (17 params, composer, changed, changed1, defaults mask; bit i = param i defaulted) */
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = F0.v1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/**
 * Repeats TextFieldDefaults.text under a second object name, with the same pass-through to
 * F0.v1_2.b.
 */
object TextElements {
    /** material3 `Text(text, ...)` lowered: (17 params, composer, changed, changed1, defaults mask; bit i = param i defaulted) */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = F0.v1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

object IconComposables {
    /** material3 `Icon(painter, contentDescription, modifier, tint)` lowered: (4 params, composer, changed, defaults mask) */
    @JvmStatic
    @JvmName("Icon")
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        (@Composable {
            // Example: default = 12 (binary 1100) sets bits 2 and 3, so modifier falls back to the
            // plain Modifier companion and tint to LocalContentColor.current. Painter and
            // contentDescription have no default and are always taken as passed.
            fun d(i: Int) = default and (1 shl i) != 0
            // A null modifier is treated the same as a defaulted one. Long.toULong keeps every
            // bit, so Color gets back exactly the packed value the caller made.
            androidx.compose.material3.Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (d(2) || modifier == null) Modifier else modifier,
                tint = if (d(3)) LocalContentColor.current else Color(tint.toULong()),
            )
        } as (Composer, Int) -> Unit)(composer, 1)

    /**
     * This is the lowercase spelling of Icon for callers that use that JVM name; it forwards every
     * argument, the mask included.
     */
    @JvmStatic
    @JvmName("icon")
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(painter, contentDescription, modifier, tint, composer, changed, default)
}

/**
 * buttonColors is the only wrapper here that returns a value, so its lambda is cast to return
 * ButtonColors rather than Unit.
 */
object ButtonDefaults {
    /** material3 `ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)` lowered: (colors, composer, defaults mask) */
    @JvmStatic
    fun buttonColors(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, default: Int,
    ): androidx.compose.material3.ButtonColors =
        (@Composable {
            // Mask bits 0 to 3 map to the four colours in order. Example: default = 1 sends
            // containerColor as Color.Unspecified and rebuilds the other three from their packed
            // Longs.
            fun d(i: Int) = default and (1 shl i) != 0
            // A defaulted colour is passed on as Color.Unspecified, not as a theme colour, so any
            // fallback is left to material3's own buttonColors.
            androidx.compose.material3.ButtonDefaults.buttonColors(
                containerColor = if (d(0)) Color.Unspecified else Color(containerColor.toULong()),
                contentColor = if (d(1)) Color.Unspecified else Color(contentColor.toULong()),
                disabledContainerColor = if (d(2)) Color.Unspecified else Color(disabledContainerColor.toULong()),
                disabledContentColor = if (d(3)) Color.Unspecified else Color(disabledContentColor.toULong()),
            )
        } as (Composer, Int) -> androidx.compose.material3.ButtonColors)(composer, 0)

    /** material3 `HorizontalDivider(modifier, thickness, color)` lowered: (modifier, thickness in dp, color, composer, changed) */
    @JvmStatic
    fun divider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int) =
        (@Composable {
            // This call has no defaults mask, so every argument is used as given: the Float
            // thickness is read as dp (1f becomes 1.dp) and the Long is read as packed colour
            // bits.
            androidx.compose.material3.HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
        } as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * Mask bits 0 to 8 cover modifier through contentWindowInsets. Content, bit 9, is never checked
 * and must always be supplied.
 */
object ScaffoldLayout {
    /** material3 `Scaffold(...)` lowered: (10 params, composer, changed, defaults mask; bit i = param i defaulted) */
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
        floatingActionButton: Function2<*, *, *>?, floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
        contentWindowInsets: WindowInsets?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int,
    ) = (@Composable {
        // Example: default = 448 sets bits 6, 7 and 8. That gives the theme background as the
        // container, contentColorFor of that background as the content colour, and
        // ScaffoldDefaults.contentWindowInsets; every other parameter comes from the arguments.
        fun d(i: Int) = default and (1 shl i) != 0
        // The container colour is worked out before the call because a defaulted contentColor
        // depends on it. A caller that passes its own containerColor but leaves contentColor
        // defaulted gets the content colour that matches the colour it passed.
        val container = if (d(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        // Null or defaulted slot lambdas become empty composables, so Scaffold always receives
        // non-null slots. A FAB position that is not defaulted is rewrapped from its raw Int.
        androidx.compose.material3.Scaffold(
            modifier = if (d(0) || modifier == null) Modifier else modifier,
            topBar = if (d(1) || topBar == null) ({}) else topBar as @Composable () -> Unit,
            bottomBar = if (d(2) || bottomBar == null) ({}) else bottomBar as @Composable () -> Unit,
            snackbarHost = if (d(3) || snackbarHost == null) ({}) else snackbarHost as @Composable () -> Unit,
            floatingActionButton = if (d(4) || floatingActionButton == null) ({}) else floatingActionButton as @Composable () -> Unit,
            floatingActionButtonPosition = if (d(5)) FabPosition.End else FabPosition(floatingActionButtonPosition),
            containerColor = container,
            contentColor = if (d(7)) contentColorFor(container) else Color(contentColor.toULong()),
            contentWindowInsets = if (d(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            // A composable lambda with a parameter is a Function3 whose Kotlin cast checks arity 2
            // (ComposableLambda's first interface), so it is invoked as lowered code would.
            content = if (content is androidx.compose.runtime.internal.ComposableLambda) ({ padding -> content.invoke(padding, currentComposer, 0); Unit })
                else content as @Composable (PaddingValues) -> Unit,
        )
    } as (Composer, Int) -> Unit)(composer, 1)
}

/** The app's icon button: material3 IconButton running [onClick] around [content]. */
@Composable
fun AppIconButton(onClick: () -> Unit, content: @Composable () -> Unit) = androidx.compose.material3.IconButton(onClick, content = content)
