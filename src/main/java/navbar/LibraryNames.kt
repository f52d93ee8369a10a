package navbar

/** A React page's navigation bar: its title, whether it is hidden, and its back (the page's back to native). */
class NavigationBarOptions(val title: String?, val hidden: Boolean, val onBack: (() -> Unit)? = null) {
    /** A shown bar with no title whose back runs [onBack] (the hub ChatComposeUtils' TipsBanner). */
    constructor(onBack: Function0<*>) : this(null, false, { onBack(); Unit })
}
