package fonts

// Compose UI text font library API (androidx.compose.ui.text.font) under the names the app's files use.

object FontWeights {
    @JvmField val regular: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal
}
