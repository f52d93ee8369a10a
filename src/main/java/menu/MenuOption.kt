package menu

/** One option of a drop-down menu (ComposeSwitchLambda kind 11): its icon and label, and the ones shown while selected. */
data class MenuOption(val icon: Int, val selectedIcon: Int, val label: Int, val selectedLabel: Int, val selected: Boolean)
