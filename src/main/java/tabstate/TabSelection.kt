package tabstate

/** The selected tab of a tab bar. */
data class TabSelection(val index: Int)
