package app.painter
// Compose ui graphics Painter under the names the app's files use.

typealias PainterSource = androidx.compose.ui.graphics.painter.Painter
