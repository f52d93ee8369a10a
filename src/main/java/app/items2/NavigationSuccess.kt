/*
 * Holds the screen list and start route that MainViewModel publishes after reading the
 * first-launch flag.
 */
package app.items2

data class NavigationSuccess(
    val screenNavigationList: List<*>,
    val startDestination: String
) : ItemBase() {

    override fun toString(): String =
        "Success(screenNavigationList=$screenNavigationList, startDestination=$startDestination)"
}
