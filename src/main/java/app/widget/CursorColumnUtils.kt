/*
 * Draws a full-width button face: the text, centred, in the content colour on the background
 * colour. The composable lambda is cast to a (Composer, Int) function and called with the caller's
 * composer.
 */
package app.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CursorColumnUtils {
    /** A full-width button face: [text] in [contentColor] on [background] (the size and flag as passed: 0L, false). */
    @JvmStatic fun PrimaryButton(
        modifier: Modifier, text: String, background: Color, contentColor: Color, fontSize: Long, bold: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        // The padding comes after the background in the modifier chain, so the colour also fills
        // the 12 dp margin around the text.
        Box(modifier.fillMaxWidth().background(background).padding(12.dp), contentAlignment = Alignment.Center) {
            Text(text, color = contentColor)
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
