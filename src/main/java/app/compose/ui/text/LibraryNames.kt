package app.compose.ui.text
// Library API (Compose ui text) under the names the app's files use.

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    @JvmField val Default: FontWeight = FontWeight.Normal
}
