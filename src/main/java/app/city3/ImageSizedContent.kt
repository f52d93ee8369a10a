/*
 * Builds composable placeholder and content slots for a C_2 receiver; both draw a TintedIcon with
 * the given tint, whatever their argument.
 */
package app.city3

import U4.C_2
import U4.g_2
import U4.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.util.TintedIcon

internal object ImageSizedContent {

    fun placeholder(tint: Color): @Composable C_2.(h_2) -> Unit = { TintedIcon(tint) }

    fun content(tint: Color): @Composable C_2.(g_2) -> Unit = { TintedIcon(tint) }

}
