package app.gesture
// The transformation callback type under the name app/format/HashHelper uses.

/** (zoomChange, panChange, rotationChange, centroid) */
typealias TransformCallback = (Float, androidx.compose.ui.geometry.Offset, Float, androidx.compose.ui.geometry.Offset) -> Unit
