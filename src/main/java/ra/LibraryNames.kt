package ra

// Compose runtime group ends, as R8 outlined them, under the renamed name the lowered files call.

import androidx.compose.runtime.Composer

object a_2 {
    /** A data class hashCode step: (acc + value.hashCode()) * multiplier. */
    @JvmStatic fun p(acc: Int, multiplier: Int, value: String): Int = (acc + value.hashCode()) * multiplier
    /** head + first + middle + second, as a String. */
    @JvmStatic fun r(first: Int, second: Int, head: String, middle: String): String = head + first + middle + second
    /** Ends three groups in turn: each a node when its flag is set, else a replace group. */
    @JvmStatic fun u(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
