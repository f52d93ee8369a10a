@file:Suppress("UNCHECKED_CAST")

package statepage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.ScreenState

object StatePages {
    /** A page by its state: a failed load shows its message and a Retry that runs [onClick]; otherwise [content]. */
    @JvmStatic fun StatePage(
        state: ScreenState?, onClick: Function0<*>, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int
    ) = (@Composable {
        val message = state?.message
        if (message != null) {
            Column {
                Text(message)
                Text("Retry", Modifier.clickable { onClick() }.padding(8.dp))
            }
        } else {
            (content as @Composable () -> Unit)()
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
