package app.ui.util2
// Library API (Kotlin standard library) under the names the app's files use.

object SearchTipsConverter {
    /** listOf(element): an immutable one-element list. */
    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)
}
