package map.location

// Lazy-list content types under the name the app's lowered list builders give them.

/** A lazy list's contentType by index (kind 14: a home stream row's cards, by the item's class). */
class ItemFactory(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { it::class.java.name }
}
