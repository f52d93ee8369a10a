/*
 * Exposes Compose's lerp and a back-and-title bar as static calls taking an explicit Composer.
 * NavigationBar builds its row as a composable lambda, casts it to a plain (Composer, Int)
 * function and runs it at once on the given composer, with changed flags 1.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mathutil

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MathHelpers {
    @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    /** A React page's navigation bar: back, then the title. */
    @JvmStatic fun NavigationBar(options: navbar.NavigationBarOptions, onBack: Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            Row(Modifier.padding(12.dp)) {
                // Tapping the back glyph invokes onBack; the trailing 12dp keeps it apart from the
                // title.
                Text("<", Modifier.clickable { onBack.invoke() }.padding(end = 12.dp))
                // A null title draws an empty Text.
                Text(options.title.orEmpty())
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
