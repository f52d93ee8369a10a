package androidx.compose.ui.graphics

// Compose UI graphics library API under the renamed names the app's files use.

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.graphicsLayer(shape, clip) with the `$default` mask (bit 11: shape left at RectangleShape, bit 12: clip left false); the four floats are unused slots. */
    @JvmStatic fun b(modifier: Modifier, f1: Float, f2: Float, f3: Float, f4: Float, shape: Shape?, clip: Boolean, defaults: Int): Modifier =
        modifier.graphicsLayer(
            shape = if (defaults and 0x800 != 0) RectangleShape else shape ?: RectangleShape,
            clip = if (defaults and 0x1000 != 0) false else clip,
        )
}
