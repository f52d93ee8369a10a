/*
 * Declares a MutableMap whose builder() returns an ImmutableMap, the reverse of ImmutableMap.
 */
package app.collections

interface PersistentMap<K : Any?, V : Any?> : MutableMap<K, V> {
    fun builder(): ImmutableMap<K, V>
}
