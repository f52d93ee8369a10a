package app.theme

import androidx.compose.ui.graphics.Color

/** The colours AppUtil's list, page, button and divider draw with. */
object ColorPalette {
    val listBackground = Color(0xFFF6F6F6)
    val pageBackground = Color(0xFFFFFFFF)
    val buttonBackground = Color(0xFFF2F2F2)
    val divider = Color(0xFFEEEEEE)
}
