package app.loadstate

/** The list footer: every page has loaded; [style] is the footer's look, [textRes] its text (null: none). */
data class NoMoreState(val style: Int, val textRes: Int?) : LoadState
