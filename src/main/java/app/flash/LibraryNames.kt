@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.flash
// Library API (Compose foundation text selection) under the names the app's files use.

typealias q0_2 = androidx.compose.foundation.text.selection.SelectionAdjustment
