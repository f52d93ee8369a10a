package modifiers

// Compose UI library API (androidx.compose.ui) under the names the app's files use.

typealias Modifier = androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** The empty Modifier (Modifier.Companion) as lowered Java holds it: ModifierCompanion.INSTANCE, itself a Modifier. */
object ModifierCompanion : androidx.compose.ui.Modifier by androidx.compose.ui.Modifier
