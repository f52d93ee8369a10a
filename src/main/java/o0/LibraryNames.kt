package o0

// Compose foundation lazy layout library API (androidx.compose.foundation.lazy.layout) under the renamed names the app's files use.

/**
 * The lazy layout's saveable-state holder as the release callback of CleanupHandler kind 18 reads
 * it: [c] holds the keys of the items composed before, to which a leaving item's key is added (the
 * library's own class keeps this set private).
 */
class g0_2 {
    val c: MutableSet<Any?> = mutableSetOf()
}

/** LazyLayoutNearestRangeState (internal), read as the State of the nearest range it is. */
typealias S_2 = androidx.compose.runtime.State<*>
