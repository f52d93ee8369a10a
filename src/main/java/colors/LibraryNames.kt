package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource

// Compose UI resources API (androidx.compose.ui.res.colorResource) under the renamed names the app's files use.

object ColorResources {
    /** Lowered colorResource(id), returned as the packed Long of the Color. */
    @JvmStatic fun colorResource(id: Int, composer: Composer): Long =
        (@Composable { colorResource(id).value.toLong() } as (Composer, Int) -> Long)(composer, 1)
}
