package locals

// Compose UI library API (LocalDensity) under the names the app's files use.

object UiLocals {
    @JvmStatic
    val localDensity: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density>
        get() = androidx.compose.ui.platform.LocalDensity
}
