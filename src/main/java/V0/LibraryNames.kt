/*
 * Gives Compose UI's Modifier and Alignment types short names and wraps a few of their calls for
 * positional callers. a_2 materializes modifiers and builds composed ones, l_2 exposes the empty
 * Modifier, b_2 holds the library's alignments as fields, and k chains two modifiers. Several
 * aliases name the same type, so values pass between them without conversion.
 */
package V0

import androidx.compose.ui.composed
import androidx.compose.ui.materialize

// Compose UI library API (androidx.compose.ui) under the renamed names the app's files use.

typealias o_2 = androidx.compose.ui.Modifier
typealias Modifier = androidx.compose.ui.Modifier
typealias n_2 = androidx.compose.ui.Modifier.Node
/**
 * Alignment, g_2 and c_2 are the same type, while e_2 covers only the horizontal axis, the type of
 * b_2.m to b_2.o.
 */
typealias Alignment = androidx.compose.ui.Alignment
typealias g_2 = androidx.compose.ui.Alignment
typealias c_2 = androidx.compose.ui.Alignment
typealias e_2 = androidx.compose.ui.Alignment.Horizontal

object l_2 {
    /**
     * The Modifier companion is the empty modifier that chains start from before then adds
     * elements.
     */
    @JvmField val X: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
}

object a_2 {
    /**
     * materialize replaces composed modifier elements with what their factories build in this
     * composer's composition, so it must be called during composition.
     */
    @JvmStatic fun d(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)

    /**
     * The factory's Composer and Int parameters are taken as those of the composable receiver
     * lambda. The cast is unchecked and is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        modifier: androidx.compose.ui.Modifier,
        inspectorInfo: Function1<androidx.compose.ui.platform.InspectorInfo, Unit>,
        factory: Function3<androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int, androidx.compose.ui.Modifier>,
    ): androidx.compose.ui.Modifier =
        modifier.composed(inspectorInfo, factory as @androidx.compose.runtime.Composable androidx.compose.ui.Modifier.() -> androidx.compose.ui.Modifier)
}

/**
 * Fields a to i run row by row from top-start to bottom-end. j to l are the vertical top, centre
 * and bottom, and m to o are the horizontal start, centre and end.
 */
object b_2 {
    @JvmField val a: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val b: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopCenter
    @JvmField val c: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopEnd
    @JvmField val d: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterStart
    @JvmField val e: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val f: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterEnd
    @JvmField val g: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomStart
    @JvmField val h: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomCenter
    @JvmField val i: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomEnd
    @JvmField val j: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val k: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val l: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Bottom
    @JvmField val m: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val n: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val o: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.End
}

/** Modifier.then(other) */
fun androidx.compose.ui.Modifier.k(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
