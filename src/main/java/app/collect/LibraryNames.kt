package app.collect

// Kotlin stdlib under the renamed name the app's files use.

object IterableOps {
    /** `Iterable.contains(element)` */
    @JvmStatic fun <T> lookup(items: Iterable<T>, element: T): Boolean = items.contains(element)
}
