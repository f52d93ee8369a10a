package loadmore

/** The list footer: no next page is being loaded. */
object IdleLoadState

/** The list footer: the next page is loading; [textRes] is the footer text (null: none), [style] its look. */
data class LoadingState(val textRes: Int?, val style: Int)
