package n8

// Compose UI library API (colorResource) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object g_2 {
    @JvmStatic
    fun v(id: Int, composer: Composer): Color =
        (@Composable { colorResource(id) } as (Composer, Int) -> Color)(composer, 0)
}

/** Play services' dynamite loader thread: it only holds its context class loader, so it waits for ever. */
class f_2(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            while (true) (this as Object).wait()
        }
    }
}
