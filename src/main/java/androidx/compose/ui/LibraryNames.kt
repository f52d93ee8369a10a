package androidx.compose.ui

// Compose UI library API (androidx.compose.ui) under the names the app's files use.

/** Composer.materialize(modifier): the modifier's composed parts resolved in this composition. */
fun androidx.compose.runtime.Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
