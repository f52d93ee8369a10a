package font

// Compose UI text font library API (androidx.compose.ui.text.font) under the names the app's files use.

import androidx.compose.ui.text.font.FontWeight

typealias FontFamilyResolver = androidx.compose.ui.text.font.FontFamily.Resolver

object FontWeights {
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val bold: FontWeight = FontWeight.Bold
}

object Weights {
    @JvmField val BOLD: FontWeight = FontWeight.Bold
}

/** The FontWeight type under the name the login hub's text calls use (ChatComposeUtils' fontWeight slots). */
typealias TextStyle = FontWeight

val FontWeight.Companion.BOLD: FontWeight get() = FontWeight.Bold

/** The dialog title's weight (ok/feature/lambda/ScreenContent's last kind). */
object TextWeight {
    @JvmField val titleWeight: FontWeight = FontWeight.Bold
}
