/*
 * Gives Compose ui types and values short names: two aliases of Modifier, the empty Modifier
 * companion as a field, four Alignment constants and a static wrapper around Composer.materialize.
 */
package app.modifier

import androidx.compose.ui.materialize
// Compose ui API (Modifier, Alignment, materialize) under the names the app's files use.

typealias UiModifier = androidx.compose.ui.Modifier
/**
 * This is the same type as UiModifier, so either name can stand for the other.
 */
typealias Modifier = androidx.compose.ui.Modifier

object BaseModifier {
    /** `Modifier` (the empty Modifier companion) */
    @JvmField
    val EMPTY: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object Alignments {
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}

/**
 * The wrapper unwraps its argument with !!, so passing null throws NullPointerException before
 * materialize runs.
 */
object ModifierUtils {
    /** `Composer.materialize(modifier)` */
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier?): androidx.compose.ui.Modifier =
        composer.materialize(modifier!!)
}
