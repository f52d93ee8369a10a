package app.items2

/**
 * The start state MainViewModel holds until the launch check has chosen the first destination;
 * the content draws no nav host for it.
 */
class MultipleSitesState private constructor() : ItemBase() {
    companion object {
        @JvmField
        val INITIAL = MultipleSitesState()
    }
}
