package sl

// These are the Compose UI library's resource API under the names the app's files use.

@androidx.compose.runtime.Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
