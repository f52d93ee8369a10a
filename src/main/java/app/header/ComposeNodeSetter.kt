package app.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A bare layout node with [modifier] (app/map/MapComposeLambda's last kind, lowered: changed, composer, modifier, text). */
object ComposeNodeSetter {
    @JvmStatic fun content(changed: Int, composer: Composer, modifier: Modifier, text: String) =
        (@Composable { androidx.compose.foundation.layout.Box(modifier) } as (Composer, Int) -> Unit)(composer, 1)
}
