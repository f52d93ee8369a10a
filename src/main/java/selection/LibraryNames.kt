@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selection

// These are the Compose foundation library's text selection API under the names the app's files use.

typealias Selection = androidx.compose.foundation.text.selection.Selection
typealias AnchorInfo = androidx.compose.foundation.text.selection.Selection.AnchorInfo
