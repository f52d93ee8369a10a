package fonts

// Compose UI text font library API (androidx.compose.ui.text.font) under the names the app's files use.

object FontWeights {
    @JvmField val regular: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal
}

/** The weights of the location picker's detail card (map.location.PlaceDetailContent case 1): its title and its footer. */
object TextStyle {
    @JvmField val titleWeight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
    @JvmField val footerWeight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Medium
}

/** androidx core's ResourcesCompat.FontCallback. */
typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
