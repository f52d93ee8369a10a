package k0

// Compose foundation interaction library API (androidx.compose.foundation.interaction) under the renamed names the app's files use.

typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
typealias j = androidx.compose.foundation.interaction.MutableInteractionSource
typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
