package N4

import com.google.common.util.concurrent.MoreExecutors

// Guava's executors under the renamed names the app's files use.

object e_2 {
    /** The largest height Constraints can hold beside a width of [size] (its internal maxAllowedForSize). */
    @JvmStatic fun p(size: Int): Int = when {
        size < 0x1FFF -> 0x3FFFE
        size < 0x7FFF -> 0xFFFE
        size < 0xFFFF -> 0x7FFE
        size < 0x3FFFF -> 0x1FFE
        else -> throw IllegalArgumentException("Can't represent a size of ${'$'}size in Constraints")
    }
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
    @JvmStatic fun d(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight).let { packedConstraints(it) }
    @JvmStatic fun B(): java.util.concurrent.Executor = MoreExecutors.directExecutor()
}

/** An SEI reader's outputs: the track each caption channel is written to. */
class k_2(@JvmField val Z: Array<androidx.media3.extractor.TrackOutput>)

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private fun packedConstraints(constraints: androidx.compose.ui.unit.Constraints): Long = constraints.value
