package sl

// These are the Compose UI library's resource API under the names the app's files use.

@androidx.compose.runtime.Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

@Suppress("UNCHECKED_CAST")
object k_2 {
    /** stringResource(id) in lowered form. */
    @JvmStatic fun W(id: Int, composer: androidx.compose.runtime.Composer): String =
        (@androidx.compose.runtime.Composable { androidx.compose.ui.res.stringResource(id) } as (androidx.compose.runtime.Composer, Int) -> String)(composer, 0)

    /** stringResource(id, *formatArgs) in lowered form. */
    @JvmStatic fun X(id: Int, formatArgs: Array<Any>, composer: androidx.compose.runtime.Composer): String =
        (@androidx.compose.runtime.Composable { androidx.compose.ui.res.stringResource(id, *formatArgs) } as (androidx.compose.runtime.Composer, Int) -> String)(composer, 0)
}
