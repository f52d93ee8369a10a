package memorycache

// coil 3's memory cache (coil3.memory.MemoryCache) under the names ok.feature.lambda.MultiLambda kind 27 builds it with.

/** The strong-reference layer's size in bytes (0: none). */
interface StrongMemory {
    val maxSize: Long
}

/** coil's memory cache with the [strong] layer's size, weak references kept. */
fun RealMemoryCache(strong: StrongMemory, weak: weakcache.WeakMemory): coil3.memory.MemoryCache =
    coil3.memory.MemoryCache.Builder()
        .maxSizeBytes(strong.maxSize)
        .strongReferencesEnabled(strong.maxSize > 0L)
        .weakReferencesEnabled(true)
        .build()
