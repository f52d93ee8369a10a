package home

/** A lazy list's scroll position: its first visible item's [index] and that item's scroll [offset] (PercentMetricMapper 2, 3). */
data class HomeStat(val index: Int, val offset: Int)
