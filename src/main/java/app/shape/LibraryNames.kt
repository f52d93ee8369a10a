package app.shape
// Compose ui graphics Shape/Outline API under the names the app's files use.

typealias BrushSpec = androidx.compose.ui.graphics.Shape
typealias TimelineBase = androidx.compose.ui.graphics.Outline
typealias Timeline = androidx.compose.ui.graphics.Outline.Rectangle
