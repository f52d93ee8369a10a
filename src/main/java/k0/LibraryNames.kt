package k0

// Compose foundation interaction library API (androidx.compose.foundation.interaction) under the renamed names the app's files use.

typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
