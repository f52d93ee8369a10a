package lru

/** coil's LruCache parts: its owner, byte budget and access-ordered entries. */
class BoundedLinkedMap {
    var owner: Any? = null
    var maxSize: Long = 0L
    var entries: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
