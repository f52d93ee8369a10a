/*
 * Draws a page's top bar as one line of text. It is called the way lowered Compose calls are, with
 * an explicit Composer, and runs its composable body on that composer at once.
 */
@file:Suppress("UNCHECKED_CAST")

package toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import scope.ThemeConfig

object Toolbars {
    /** A page's top bar with its [title], light or dark as the theme is. */
    @JvmStatic fun ToolbarPage(title: String?, showBack: Boolean, config: ThemeConfig, modifier: Modifier?, a: Any?, b: Any?, composer: Composer, changed: Int) =
        (@Composable {
            // A null title shows as empty text. A null modifier falls back to the bare Modifier
            // before the 16 dp padding is added. The text colour follows only config.isDark.
            Text(title.orEmpty(), (modifier ?: Modifier).padding(16.dp), color = if (config.isDark) Color.White else Color.Black)
        } as (Composer, Int) -> Unit)(composer, 1)
}
