package interaction

// Compose foundation interaction library API (androidx.compose.foundation.interaction) under the readable names the app's files use.

typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
typealias PressSource = androidx.compose.foundation.interaction.MutableInteractionSource
typealias Bundle2 = androidx.compose.foundation.interaction.MutableInteractionSource
