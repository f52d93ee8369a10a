package p9

// Compose UI library API (painterResource) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object b_2 {
    @JvmStatic
    fun D(id: Int, composer: Composer, changed: Int): Painter =
        (@Composable { painterResource(id) } as (Composer, Int) -> Painter)(composer, 0)
}
