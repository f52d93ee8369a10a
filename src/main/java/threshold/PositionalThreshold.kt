package threshold

import androidx.compose.ui.unit.Density

/** The anchored-drag positional threshold: half the distance to the next anchor. */
class PositionalThreshold(private val density: Density, @Suppress("UNUSED_PARAMETER") kind: Int) : (Float) -> Float {
    override fun invoke(distance: Float): Float = distance * 0.5f
}
