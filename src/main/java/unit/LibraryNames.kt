@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

// Compose unit library API (androidx.compose.ui.unit) under the renamed names the app's files use.

typealias Density = androidx.compose.ui.unit.Density
typealias DensityScope = androidx.compose.ui.unit.Density
typealias DpValue = androidx.compose.ui.unit.Dp
typealias IntSize = androidx.compose.ui.unit.IntSize

/** IntOffset from its packed value (the value class's constructor). */
fun IntOffset(packed: Long): androidx.compose.ui.unit.IntOffset = androidx.compose.ui.unit.IntOffset(packed)
