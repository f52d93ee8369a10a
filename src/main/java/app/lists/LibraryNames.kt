package app.lists
// Kotlin standard library API under the names the app's files use.

object ListFactory {
    /** `listOf(element)` */
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}
