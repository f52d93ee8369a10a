@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package Od

// Compose foundation lazy layout library API (androidx.compose.foundation.lazy.layout) under the renamed names the app's files use.

/** NearestRangeKeyIndexMap(nearestRange, intervalContent) (internal). */
fun a_2(range: IntRange, content: Any): Any =
    androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(range, content as androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<*>)

/** A lazy list's (f), grid's (h) or pager's (l0) scroll position as TaskLambda kinds 9-11 read it: its nearest range. */
class NearestRange(private val range: () -> IntRange) {
    private val state = androidx.compose.runtime.derivedStateOf(range)
    val f: androidx.compose.runtime.State<IntRange> get() = state
    val h: androidx.compose.runtime.State<IntRange> get() = state
    val l0: androidx.compose.runtime.State<IntRange> get() = state
}
