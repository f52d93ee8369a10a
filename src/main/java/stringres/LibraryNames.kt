package stringres

// Compose UI resources library API (androidx.compose.ui.res) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object StringResources {
    /** stringResource(id) */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id) } as (Composer, Int) -> String)(composer, 1)
}
