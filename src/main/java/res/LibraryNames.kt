package res

// These are the Compose UI library's resource API under the names the app's files use.

object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String =
        (@androidx.compose.runtime.Composable { androidx.compose.ui.res.stringResource(id) }
            as (androidx.compose.runtime.Composer, Int) -> String)(composer, 0)
}
