package emptycache

/** coil's strong layer of no size: only the weak layer keeps images. */
class EmptyStrongMemory(@JvmField val weakMemory: weakcache.WeakMemory) : memorycache.StrongMemory {
    override val maxSize: Long get() = 0L
}
