/*
 * Exposes Compose foundation layout pieces (arrangements, box, column and row measure policies,
 * Spacer, Box, inset padding modifiers, PaddingValues and status-bar insets) as plain static
 * members. Many objects are repeated entry points that all pass to four private helpers, so a
 * change to one helper reaches every object that uses it. Each composable helper casts a
 * @Composable lambda to its (Composer, Int) form and invokes it with the caller's composer. Those
 * helpers may only be called while that composer is composing.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout


import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

// Compose foundation layout library API (androidx.compose.foundation.layout) under the readable names the app's files use.

typealias InsetPadding = androidx.compose.foundation.layout.PaddingValues
typealias ColumnContentScope = androidx.compose.foundation.layout.ColumnScope
/** The pop-up's content scope (photoviewer.WBRNPhotoViewerManager.bind draws its content in a Box). */
typealias PopDialogScope = androidx.compose.foundation.layout.BoxScope

/** Arrangement constants (this name stands for Arrangement, not Alignment) and Arrangement.spacedBy(dp). */
object Alignment {
    /**
     * TOP and top hold the same library object, as do START and start, so either spelling gives
     * identical layout.
     */
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    /**
     * SpaceBetween is HorizontalOrVertical, so the one constant serves both a Row and a Column.
     */
    @JvmField val SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /**
     * The float is taken as dp: spacedBy(8f) puts an 8.dp gap between adjacent children, with none
     * before the first or after the last.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

/** Arrangement constants. */
object Arrangements {
    /**
     * Repeats the Alignment object's constants under other names; TOP and VERTICAL_TOP, like START
     * and HORIZONTAL_START, are the same object.
     */
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val VERTICAL_TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val HORIZONTAL_START: Arrangement.Horizontal = Arrangement.Start
    /** The feedback page's column (ComposeSwitchLambda kind 15): its parts 12dp apart. */
    @JvmField val VERTICAL_SPACED: Arrangement.Vertical = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f))
}

/**
 * The library may return a shared cached policy for common alignments instead of a new one, so
 * callers must not count on a fresh instance per call.
 */
private fun boxPolicyOf(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

/**
 * The cast lambda runs inside the caller's composition with its changed flags passed through, so
 * the call must sit at the same point of the composable on every recomposition.
 */
private fun columnPolicyOf(v: Arrangement.Vertical, h: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    (@Composable { androidx.compose.foundation.layout.columnMeasurePolicy(v, h) } as (Composer, Int) -> MeasurePolicy)(composer, changed)

/**
 * Same lowering as columnPolicyOf, with the row's horizontal arrangement first and its vertical
 * alignment second.
 */
private fun rowPolicyOf(h: Arrangement.Horizontal, v: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    (@Composable { androidx.compose.foundation.layout.rowMeasurePolicy(h, v) } as (Composer, Int) -> MeasurePolicy)(composer, changed)

/**
 * changed is always 0 here, so the composer gets no stability hint about modifier and checks it
 * itself.
 */
private fun spacerOf(composer: Composer, modifier: Modifier) =
    (@Composable { androidx.compose.foundation.layout.Spacer(modifier) } as (Composer, Int) -> Unit)(composer, 0)

/** maybeCachedBoxMeasurePolicy and lowered columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object ColumnLayoutFactory {
    // columnMeasurePolicy and columnPolicy are one call under two names; both reach
    // columnPolicyOf.
    @JvmStatic fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy = boxPolicyOf(alignment, propagateMinConstraints)
    @JvmStatic fun columnMeasurePolicy(v: Arrangement.Vertical, h: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = columnPolicyOf(v, h, composer, changed)
    @JvmStatic fun columnPolicy(v: Arrangement.Vertical, h: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = columnPolicyOf(v, h, composer, changed)
}

object BoxLayoutFactory {
    /**
     * boxMeasurePolicy and boxPolicy both return boxPolicyOf's result for the same arguments.
     */
    @JvmStatic fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy = boxPolicyOf(alignment, propagateMinConstraints)
    @JvmStatic fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy = boxPolicyOf(alignment, propagateMinConstraints)
}

object BoxLayout {
    /**
     * BoxLayout, BoxMeasure and Boxes.boxPolicy are further names for boxPolicyOf.
     */
    @JvmStatic fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy = boxPolicyOf(alignment, propagateMinConstraints)
}

object BoxMeasure {
    @JvmStatic fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy = boxPolicyOf(alignment, propagateMinConstraints)
}

/** maybeCachedBoxMeasurePolicy and the lowered Box(modifier). */
object Boxes {
    @JvmStatic fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): MeasurePolicy = boxPolicyOf(alignment, propagateMinConstraints)
    /**
     * A Box with no content, so its size comes from the modifier and the incoming constraints
     * alone; changed is passed through unchanged.
     */
    @JvmStatic fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) =
        (@Composable { androidx.compose.foundation.layout.Box(modifier) } as (Composer, Int) -> Unit)(composer, changed)
}

object ColumnLayout {
    /**
     * ColumnLayout, ColumnMeasure and ColumnPolicies each expose columnPolicyOf under another
     * name.
     */
    @JvmStatic fun columnMeasurePolicy(v: Arrangement.Vertical, h: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = columnPolicyOf(v, h, composer, changed)
}

object ColumnMeasure {
    @JvmStatic fun columnPolicy(v: Arrangement.Vertical, h: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = columnPolicyOf(v, h, composer, changed)
}

object ColumnPolicies {
    @JvmStatic fun columnPolicy(v: Arrangement.Vertical, h: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = columnPolicyOf(v, h, composer, changed)
}

object RowLayout {
    /**
     * RowLayout, RowLayoutFactory, RowMeasure and RowPolicies each expose rowPolicyOf under
     * another name.
     */
    @JvmStatic fun rowMeasurePolicy(h: Arrangement.Horizontal, v: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = rowPolicyOf(h, v, composer, changed)
}

object RowLayoutFactory {
    @JvmStatic fun rowMeasurePolicy(h: Arrangement.Horizontal, v: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = rowPolicyOf(h, v, composer, changed)
}

object RowMeasure {
    @JvmStatic fun rowPolicy(h: Arrangement.Horizontal, v: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = rowPolicyOf(h, v, composer, changed)
}

object RowPolicies {
    @JvmStatic fun rowPolicy(h: Arrangement.Horizontal, v: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = rowPolicyOf(h, v, composer, changed)
}

/** RowScopeInstance. */
object RowScopeImpl {
    /**
     * RowScopeInstance is a single stateless object, so every reader of INSTANCE shares it.
     */
    @JvmField val INSTANCE: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
}

/** Lowered Spacer(modifier). */
object SpacerLayout {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = spacerOf(composer, modifier)
}

/** Lowered Spacer(modifier), Modifier.navigationBarsPadding() and Modifier.imePadding(). */
object LayoutExtras {
    /**
     * The same Spacer lowering as SpacerLayout.spacer, with changed fixed at 0.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = spacerOf(composer, modifier)
    /**
     * Each padding modifier adds its insets and consumes them for modifiers inside it, so chaining
     * the two does not pad the same pixels twice.
     */
    @JvmStatic fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()
}

/** Lowered Spacer(modifier). */
object LayoutHelpers {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = spacerOf(composer, modifier)
    /** Modifier.systemBarsPadding(). */
    @JvmStatic fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}

/** Lowered Spacer(modifier). */
object LayoutModifiers {
    /**
     * The same Spacer lowering as SpacerLayout.spacer.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = spacerOf(composer, modifier)
    /** guessed: the login agreement row's insets (navigation bars outside, IME inside). */
    @JvmStatic fun outerInsetsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    /**
     * Inside outerInsetsPadding, only the IME inset beyond the navigation bar counts: an IME of
     * 300px over a 48px navigation bar adds 252px more.
     */
    @JvmStatic fun innerInsetsPadding(modifier: Modifier): Modifier = modifier.imePadding()
}

/** PaddingValues(start, top, end, bottom) in dp. */
fun PaddingValuesImpl(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/**
 * Keys are held weakly, so an entry goes once its view is otherwise unreachable; a value that
 * references its own view keeps that key alive.
 */
object InsetsHolder {
    @JvmField val VIEW_MAP: java.util.WeakHashMap<android.view.View, Any> = java.util.WeakHashMap()
}

/** The window insets as the composable reads them (WindowInsets.statusBars ...). */
class CurrentInsets(val statusBars: InsetsOf)

/**
 * Holds the view, not a snapshot: each insets() call queries the root window insets again and
 * gives Insets.NONE while the view is detached or has no insets yet.
 */
class InsetsOf(val view: android.view.View) {
    /** The status bars' insets in pixels. */
    fun insets(): androidx.core.graphics.Insets =
        androidx.core.view.ViewCompat.getRootWindowInsets(view)?.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()) ?: androidx.core.graphics.Insets.NONE
}

object VerticalArrangement {
    /**
     * composer.consume(LocalView) is the composer-level form of LocalView.current and needs the
     * InternalComposeApi opt-in; each call builds a new CurrentInsets around that view.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun currentInsets(composer: androidx.compose.runtime.Composer): CurrentInsets =
        CurrentInsets(InsetsOf(composer.consume(androidx.compose.ui.platform.LocalView)))
}
