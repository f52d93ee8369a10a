package androidx.compose.ui.res

// Compose UI's resource API as lowered code calls it (id, composer), under the name the files import.

fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String = res.StringResources.stringResource(id, composer)
