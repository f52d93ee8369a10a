package gl

// A modifier node that reads composition locals, under the renamed name the app's files use.

typealias f0_2 = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
