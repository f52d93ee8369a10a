package app.compose.ui
// Library API (Compose ui) under the names the app's files use.

import androidx.compose.ui.graphics.Color

typealias Modifier = androidx.compose.ui.Modifier

object Color2 {
    /** Color(Long) as Java sees it: the packed color value. */
    @JvmStatic
    fun colorOf(color: Long): Long = Color(color).value.toLong()
}

class ModifierCompanion private constructor() {
    companion object {
        @JvmField val INSTANCE: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
    }
}
