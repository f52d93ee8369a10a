package app.lists
// Kotlin standard library API under the names the app's files use.

object ListFactory {
    /** `listOf(element)` */
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}

/** A list page's view model as app/map2/MineScreenContent kind 1 names it (no member is read). */
typealias ListViewModel = androidx.lifecycle.ViewModel
