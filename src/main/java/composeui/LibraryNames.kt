/*
 * Gives callers that hold a raw Composer the Modifier type and its companion, a fixed set of
 * alignments, and helpers for materializing modifiers and building composed ones.
 */
@file:Suppress("UNCHECKED_CAST")

package composeui

// Compose UI library API (androidx.compose.ui) under the names the app's files use.

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo

typealias Modifier = androidx.compose.ui.Modifier

object ModifierCompanion {
    /**
     * INSTANCE has the shape of a Kotlin object's static field, so code written against that shape
     * gets the empty Modifier from here.
     */
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
}

/**
 * Holds only the four alignment values the callers use, each read once from Compose's Alignment.
 */
object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val centerStart: Alignment = Alignment.CenterStart
    @JvmField val centerEnd: Alignment = Alignment.CenterEnd
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

/**
 * The composed helper below casts its three-argument factory to a composable Modifier extension,
 * so the factory must take (Modifier, Composer, Int).
 */
object ComposedModifiers {
    /**
     * materialize runs the factories of any composed modifiers in the chain with this composer, so
     * it must be called during composition.
     */
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)

    /** Modifier.composed(inspectorInfo, factory) with the factory in its lowered (Modifier, Composer, Int) form. */
    @JvmStatic
    fun composed(modifier: androidx.compose.ui.Modifier, inspectorInfo: Function1<InspectorInfo, kotlin.Unit>, factory: Function3<*, *, *, *>): androidx.compose.ui.Modifier =
        modifier.composed(inspectorInfo, factory as @androidx.compose.runtime.Composable androidx.compose.ui.Modifier.() -> androidx.compose.ui.Modifier)
}
