package B1

import androidx.compose.ui.semantics.semantics

// Compose UI semantics library API (androidx.compose.ui.semantics) under the renamed names the app's files use.

object k_2 {
    /** SemanticsModifierKt.semantics(modifier, mergeDescendants, properties). */
    @JvmStatic fun a(
        modifier: androidx.compose.ui.Modifier,
        mergeDescendants: Boolean,
        properties: Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>,
    ): androidx.compose.ui.Modifier = modifier.semantics(mergeDescendants, properties)
}
