package layer

// Compose UI graphics layer library API (androidx.compose.ui.graphics.layer) under the names the app's files use.

typealias GraphicsLayer = androidx.compose.ui.graphics.layer.GraphicsLayer
