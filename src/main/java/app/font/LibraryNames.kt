package app.font
// Library API (Compose ui text) under the names the app's files use.

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val medium: FontWeight = FontWeight.Medium
}

object TextWeight {
    @JvmField val standard: FontWeight = FontWeight.Normal
}
