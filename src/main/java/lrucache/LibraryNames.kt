package lrucache

/** coil's LRU strong layer: its size is its map's. */
class LruStrongMemory : memorycache.StrongMemory {
    var weakMemory: weakcache.WeakMemory? = null
    var lruMap: lru.BoundedLinkedMap? = null
    override val maxSize: Long get() = lruMap?.maxSize ?: 0L
}
