@file:Suppress("UNCHECKED_CAST")

package base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import scope.ThemeConfig
import tabs.TabBarModel
import tabstate.TabSelection

// Lowered composables ComposeSwitchLambda.kt calls, each handing on to a @Composable body.
object BaseViews {
    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter). */
    @JvmStatic fun PainterImage(painter: Painter, description: String?, modifier: Modifier?, alignment: Any?, scale: ContentScale?, alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int) =
        common.CommonUi.image(painter, description, modifier, alignment, scale, alpha, colorFilter, composer, changed, defaults)

    /** The page's theme for a skin and dark mode, kept while they stay the same. */
    @JvmStatic fun rememberThemeConfig(skin: String?, isDark: Boolean, composer: Composer, changed: Int): ThemeConfig =
        (@Composable { remember(skin, isDark) { ThemeConfig(skin, isDark) } } as (Composer, Int) -> ThemeConfig)(composer, 0)

    /** The tabs' titles in a centred row; the selected one is bold. */
    @JvmStatic fun CenterTabBar(model: TabBarModel, page: String, selection: TabSelection?, centered: Boolean, tabs: List<*>?, composer: Composer, changed: Int, defaults: Int) =
        (@Composable {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = if (centered) Arrangement.Center else Arrangement.Start) {
                tabs.orEmpty().forEachIndexed { index, tab ->
                    Text(tab.toString(), Modifier.padding(12.dp), fontWeight = if (index == (selection?.index ?: 0)) FontWeight.Bold else null)
                }
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
