@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selectioninfo

// These are the Compose foundation library's text selection API under the names the app's files use.

/** Internal class of foundation; callers need the INVISIBLE_REFERENCE suppression too. */
typealias SelectableInfo = androidx.compose.foundation.text.selection.SelectableInfo
