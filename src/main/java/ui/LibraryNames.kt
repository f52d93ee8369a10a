/*
 * Provides Compose UI's Modifier, Alignment and composed-modifier calls, plus two platform
 * helpers, under the several names their callers reference. The holder objects only point at the
 * library's own Modifier companion and Alignment constants. Every materialize-style function
 * forwards to Composer.materialize, so each name gives the same result for the same composer and
 * modifier.
 */
package ui

// Compose UI library API (androidx.compose.ui) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/**
 * Modifier and UiModifier alias the same library type, so values pass between code using either
 * name without conversion.
 */
typealias Modifier = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier
typealias Alignment = androidx.compose.ui.Alignment

/**
 * The private constructor leaves only the companion's fields usable. INSTANCE and instance both
 * hold the Modifier companion, the empty modifier that chains start from.
 */
class ModifierCompanion private constructor() {
    companion object {
        @JvmField val INSTANCE: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
        @JvmField val instance: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
    }
}

/**
 * Also holds the Modifier companion. Chaining onto it with then returns the other modifier
 * unchanged, so it adds nothing to a chain.
 */
class EmptyModifier private constructor() {
    companion object {
        @JvmField val INSTANCE: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
    }
}

object AlignmentHelpers {
    /**
     * DEFAULT and topStart are both TopStart. contentAlignment is CenterStart instead: vertically
     * centred at the start edge.
     */
    @JvmField val DEFAULT: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val contentAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterStart
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    /**
     * top is a one-axis vertical alignment and start a one-axis horizontal one, as Row and Column
     * arguments take them, not full two-axis Alignment values.
     */
    @JvmField val top: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

object AlignmentDefaults {
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}

/**
 * Upper- and lower-case fields pair up on the same constants, such as TOP_START with topStart and
 * CENTER with center, so either spelling gives the identical value. Only top and topEnd have a
 * single name.
 */
object Alignments {
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val TOP_START: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val topEnd: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopEnd
    @JvmField val center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val CENTER: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val top: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val CENTER_VERTICALLY: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val START: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val CENTER_HORIZONTALLY: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

object ComposedModifiers {
    /**
     * Composer.materialize replaces each composed element in the chain with the modifier its
     * factory builds in the current composition. It must therefore run during composition, on the
     * composer of the node being set up.
     */
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = composer.materialize(modifier)
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = composer.materialize(modifier)
}

object ComposedModifier {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = composer.materialize(modifier)
}

/**
 * Only the function name differs here: materializeModifier makes the same Composer.materialize
 * call as the other holders.
 */
object FormatEquality {
    @JvmStatic fun materializeModifier(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = composer.materialize(modifier)
}

object ModifierFactories {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = composer.materialize(modifier)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun composedWith(
        modifier: androidx.compose.ui.Modifier,
        inspectorInfo: Function1<androidx.compose.ui.platform.InspectorInfo, Unit>,
        factory: Function3<androidx.compose.ui.Modifier, Composer, Int, androidx.compose.ui.Modifier>,
    ): androidx.compose.ui.Modifier =
        modifier.composed(inspectorInfo, factory as @Composable androidx.compose.ui.Modifier.() -> androidx.compose.ui.Modifier)
}

/** The app's dp-to-pixel helper under the name the RN photo upload adapter uses. */
object ParcelWriter {
    /**
     * The dp value is multiplied by the display density and returned unrounded: 8 dp on a
     * density-2.5 screen gives 20f pixels.
     */
    @JvmStatic fun toPixels(context: android.content.Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}

/** React Native's UI-thread assertion (UiThreadUtil.assertOnUiThread). */
class UiThreadGuard {
    /**
     * This fails React Native's assertion when called off the UI thread, so callers must already
     * be on the main thread.
     */
    fun check() = com.facebook.react.bridge.UiThreadUtil.assertOnUiThread()
}

/** A modifier node, as app/errors/PlayerDelegate's attach takes it. */
typealias Node = androidx.compose.ui.Modifier.Node
