@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package sheet

// These are the Compose material3 library's API under the names the app's files use.

typealias SheetState = androidx.compose.material3.SheetState
