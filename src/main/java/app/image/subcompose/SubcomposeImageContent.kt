/*
 * Supplies two composable image slots that ignore their argument and always draw ImagePlaceholder.
 */
package app.image.subcompose

import U4.C_2
import U4.g_2
import U4.h_2
import androidx.compose.runtime.Composable
import app.ui.ImagePlaceholder

object SubcomposeImageContent {
    val imageContent: @Composable C_2.(h_2) -> Unit = { ImagePlaceholder() }

    val stateContent: @Composable C_2.(g_2) -> Unit = { ImagePlaceholder() }
}
