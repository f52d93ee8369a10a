/*
 * Holds a volatile map keyed by AppModuleProvider, starting from EmptyContext.instance; the
 * companion initializer resolves an atomic field updater for that field.
 */
package attributes

import context.EmptyContext
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import mj.AppModuleProvider

class AttributeStore {
    @Volatile
    private var current: Map<AppModuleProvider<*>, Any> = EmptyContext.instance

    /**
     * Returns null when no value is stored for the key.
     */
    fun get(key: AppModuleProvider<*>): Any? = current.get(key)

    private companion object {
        init {
            // Resolves an updater for the volatile "current" field.
            AtomicReferenceFieldUpdater.newUpdater(AttributeStore::class.java, Map::class.java, "current")
        }
    }
}
