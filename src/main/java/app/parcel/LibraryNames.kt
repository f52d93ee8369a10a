package app.parcel
// Compose ui resources API under the names the app's files use.

import androidx.compose.runtime.Composable

/** `stringResource(id)` */
@Composable
fun localizedString(id: Int): String = androidx.compose.ui.res.stringResource(id)
