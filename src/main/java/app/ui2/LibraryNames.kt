package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** [drawTile] as lowered code calls it (label, index, selected, onClick, composer, changed). */
object PageComponents {
    @JvmStatic fun drawTile(label: String?, index: Int, selected: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int) =
        (@Composable { drawTile(label ?: "", index, selected) { onClick?.invoke() } } as (Composer, Int) -> Unit)(composer, 1)
}
