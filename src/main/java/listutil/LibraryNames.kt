package listutil

// Kotlin standard library collection API under the names the app's files use.

object FirstElementFinder {
    @JvmStatic fun first(list: List<*>): Any? = list.first()
}

object SingleLists {
    @JvmStatic fun of(element: Any?): List<Any?> = listOf(element)
}
