/*
 * Declares a read-only Map whose builder() returns a PersistentMap.
 */
package app.collections

interface ImmutableMap<K : Any?, V : Any?> : Map<K, V> {
    fun builder(): PersistentMap<K, V>
}
