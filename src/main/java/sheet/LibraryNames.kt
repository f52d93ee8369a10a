@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package sheet

// These are the Compose material3 library's API under the names the app's files use.

typealias SheetState = androidx.compose.material3.SheetState

/** The sheet's collapse after its action (SwitchThunk kind 13); the cleaned hub passes no sheet state, so nothing is left to collapse. */
suspend fun collapseSheet() = Unit
