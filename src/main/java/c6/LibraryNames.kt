package c6

// Coil library API (coil3.util's list copy for request extras) under the renamed name the app's files use.

object f_2 {
    /** toImmutableList: a copy of [list] that later changes to it don't reach. */
    @JvmStatic fun <T> R(list: List<T>): List<T> = list.toList()
}
