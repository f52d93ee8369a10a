package navbar

/** A React page's navigation bar: its title and whether it is hidden. */
class NavigationBarOptions(val title: String?, val hidden: Boolean)
