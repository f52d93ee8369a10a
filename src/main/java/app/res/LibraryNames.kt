package app.res
// Compose ui resources API under the names the app's files use.

import androidx.compose.runtime.Composable

object ResourceHelpers {
    /** `stringResource(id)` lowered: (id, composer) */
    @JvmStatic
    fun stringOf(id: Int, composer: androidx.compose.runtime.Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id) } as (androidx.compose.runtime.Composer, Int) -> String)(composer, 0)
}
