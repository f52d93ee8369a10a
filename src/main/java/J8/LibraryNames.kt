package J8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Compose UI resources library API (androidx.compose.ui.res) under the renamed names the app's files use.

object b_2 {
    /** Lowered dimensionResource(id), returned as the Dp's Float value (as the lowered callers pass dp). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun A(id: Int, composer: Composer): Float =
        (@Composable { androidx.compose.ui.res.dimensionResource(id).value } as (Composer, Int) -> Float)(composer, 0)
}
