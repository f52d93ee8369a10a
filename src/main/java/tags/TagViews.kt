@file:Suppress("UNCHECKED_CAST")

package tags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TagViews {
    /** A titled row of tags (ComposeSwitchLambda kind 6). */
    @JvmStatic fun TagList(state: Any?, modifier: Modifier, title: String?, items: List<*>?, composer: Composer, changed: Int) =
        (@Composable {
            Column(modifier) {
                title?.let { Text(it) }
                Row { items.orEmpty().forEach { Text(it.toString(), Modifier.padding(4.dp)) } }
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
