/*
 * Gives Compose UI's Modifier and Alignment types alternative names, and exposes the empty
 * modifier, alignment constants and modifier materialization as static members, so callers need
 * neither companion objects nor extension syntax. The members forward to the library, except
 * debouncedClickable, which forwards to ui.modifier's debounceClickable. None of them holds state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modifier

// Compose UI library API (Modifier, Alignment, materialize) under the names the app's files use.

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import ui.modifier.debounceClickable

typealias Modifier = androidx.compose.ui.Modifier
typealias ModifierElement = androidx.compose.ui.Modifier.Element
typealias Node = androidx.compose.ui.Modifier.Node
typealias Alignment2D = androidx.compose.ui.Alignment
typealias HorizontalAlignment = androidx.compose.ui.Alignment.Horizontal
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical

/**
 * The Modifier companion is itself the empty modifier, so INSTANCE starts a chain without adding
 * any behaviour.
 */
object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/**
 * START and start return the same value under two spellings.
 */
object Alignments {
    @JvmStatic val TOP: Alignment.Vertical get() = Alignment.Top
    @JvmStatic val START: Alignment.Horizontal get() = Alignment.Start
    @JvmStatic val start: Alignment.Horizontal get() = Alignment.Start
    @JvmStatic val CENTER: Alignment get() = Alignment.Center
    @JvmStatic val TOP_START: Alignment get() = Alignment.TopStart
    @JvmStatic val TOP_CENTER: Alignment get() = Alignment.TopCenter
    @JvmStatic val CENTER_VERTICALLY: Alignment.Vertical get() = Alignment.CenterVertically
}

/**
 * Both methods call composer.materialize, which replaces composed elements in the chain with the
 * modifiers they build in this composition.
 */
object Materializer {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)

    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}

/**
 * A null modifier becomes the empty Modifier before materializing.
 */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier?): androidx.compose.ui.Modifier =
        composer.materialize(modifier ?: androidx.compose.ui.Modifier)
}

/** The debounced click (ui.modifier's ComposedClickable) under the name the hub app/chat/util/ChatUtils.kt uses. */
fun androidx.compose.ui.Modifier.debouncedClickable(onClick: () -> Unit): androidx.compose.ui.Modifier =
    debounceClickable(onClick = onClick)
