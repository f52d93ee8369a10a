package app.loadstate

/** The list footer: the next page failed to load; [style] is the footer's look, [textRes] its text (null: none). */
data class ErrorState(val style: Int, val textRes: Int?) : LoadState
