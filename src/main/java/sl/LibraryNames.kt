package sl

// These are the Compose UI library's resource API under the names the app's files use.

@androidx.compose.runtime.Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

object k_2 {
    /** stringResource(id, *formatArgs) */
    @JvmStatic fun X(id: Int, formatArgs: Array<Any>, composer: androidx.compose.runtime.Composer): String =
        (@androidx.compose.runtime.Composable { androidx.compose.ui.res.stringResource(id, *formatArgs) } as (androidx.compose.runtime.Composer, Int) -> String)(composer, 0)
}
