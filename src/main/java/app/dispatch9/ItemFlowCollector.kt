package app.dispatch9

import app.map2.MapEventCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Must run inside a coroutine; the given scope itself is unused.
 */
class ItemFlowCollector(private val owner: StoreViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Collects for as long as the scope lives; never returns normally
        owner.title.flow.collect(MapEventCollector(owner, 10))
    }
}
