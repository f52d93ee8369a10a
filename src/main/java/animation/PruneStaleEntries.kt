/*
 * Runs once the source's current value equals the selected item. It then evicts every listed item
 * from the cache holder and removes all stored offsets except the selected item's.
 */
package animation

import app.lambdas.Callback2
import app.notify.CoroutineScope
import items.ActiveState
import items.ItemInfo
import runtime.StateValue

fun CoroutineScope.pruneStaleEntries(
    state: Callback2,
    active: ActiveState,
    entries: MutableMap<String, Float>,
    keysFlow: StateValue<List<ItemInfo>>,
    cacheHolder: CallbackLambda,
) {
    val source = state.source
    val current = source.current()
    val stateRef = state.selected
    val selected = stateRef.value
    if (current == selected) {
        val target = active.target()
        // Pruning goes ahead only when there is no active target or the target is the selected
        // item itself.
        if (target == null || stateRef.value == active.target()) {
            for (item in keysFlow.value) {
                cacheHolder.cache().evict(item)
            }
            // Drop every stored offset except the one of the selected item.
            val kept = LinkedHashMap<String, Float>()
            for (entry in entries.entries) {
                if (entry.key != (stateRef.value as ItemInfo).key) {
                    kept[entry.key] = entry.value
                }
            }
            // Keys are collected first so the map is not modified while it is being iterated.
            for (itemKey in kept.keys) {
                entries.remove(itemKey)
            }
        }
    }
}
